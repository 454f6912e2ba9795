package app.usercenter;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mygame.ui.MyGameFragment;
import com.android.youzhuan.v2.activity.mygame.MyGameActivity;
import com.zw.youpai.R;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyGameActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aBoundGameShowsInMyGames() throws Exception {
        Backend.postAsUser(server, "v2/cpl/bind", new FormBody.Builder().add("ad_id", "101").build());
        MyGameActivity activity = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        // the first tab lists all the user's games
        MyGameFragment all = (MyGameFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> !all.getGameAdapter().getData().isEmpty());
        assertEquals(1, all.getGameAdapter().getData().size());
        RecyclerView list = all.requireView().findViewById(R.id.rv_mygame);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_game_name);
        assertEquals("星河征途", name.getText().toString());
    }
}
