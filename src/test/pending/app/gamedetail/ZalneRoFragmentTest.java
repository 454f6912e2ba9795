package app.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.data.model.ZalneRoData;
import app.zalnero.ZalneRoClickListener;
import app.zalnero.ZalneRoFragment;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ZalneRoFragmentTest {
    private static final String PHONE = "13800000001";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(server, PHONE);
        // subscribing needs a bound WeChat account: bind it the way the WeChat sign-in does
        post("v2/auth/sms/sendcode", new FormBody.Builder().add("mobile", PHONE).build());
        post("v2/account/third_bind_mobile", new FormBody.Builder().add("mobile", PHONE)
                .add("auth_code", server.lastSmsCode(PHONE)).add("code", "wx-code").build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aComingGameIsSubscribedAndStaysSoAfterReopening() throws Exception {
        ZalneRoFragment fragment = openDay(1);
        BaseQuickAdapter<?, ?> adapter = adapterOf(fragment);
        waitFor(() -> !adapter.getData().isEmpty());
        ZalneRoData game = (ZalneRoData) adapter.getData().get(0);
        assertEquals("龙城战歌", game.getAdvert_title());
        assertEquals(0, game.getBtn_status());

        TextView button = new TextView(fragment.requireContext());
        button.setId(R.id.tv_game_trailer_subscribe);
        new ZalneRoClickListener(fragment).onItemChildClick(adapter, button, 0);
        waitFor(() -> "预约成功，上线后将提醒你".equals(ShadowToast.getTextOfLatestToast())
                && !adapter.getData().isEmpty() && ((ZalneRoData) adapter.getData().get(0)).getBtn_status() == 1);

        ZalneRoFragment reopened = openDay(1);
        BaseQuickAdapter<?, ?> reopenedAdapter = adapterOf(reopened);
        waitFor(() -> !reopenedAdapter.getData().isEmpty());
        assertEquals(1, ((ZalneRoData) reopenedAdapter.getData().get(0)).getBtn_status());
    }

    private ZalneRoFragment openDay(int day) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZalneRoFragment fragment = new ZalneRoFragment();
        Bundle args = new Bundle();
        args.putInt("STATUS", day);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static BaseQuickAdapter<?, ?> adapterOf(ZalneRoFragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_game_trailer);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private void post(String path, FormBody body) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(body).build()).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
