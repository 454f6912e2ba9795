package app.draw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.android.youzhuan.activity.LuckAwardActivity;
import com.android.youzhuan.activity.SaveAddressActivity;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import support.Backend;

/** My prizes: a physical prize asks for a delivery address, which is saved with the prize. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LuckAwardActivityTest {
    private StubServer server;
    private int user;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        user = Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theAddressOfAPhysicalPrizeIsSaved() throws Exception {
        int turnId = server.winAddressPrize(user);
        ActivityController<LuckAwardActivity> c = Robolectric.buildActivity(LuckAwardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LuckAwardActivity.class)).setup();
        LuckAwardActivity awards = c.get();
        waitFor(() -> awards.logRecyclerView.getChildCount() > 0);
        Button button = awards.logRecyclerView.getChildAt(0).findViewById(R.id.btn_award);
        assertEquals("填写地址", button.getText().toString());
        button.performClick();
        waitFor(() -> awards.dialog != null && awards.dialog.isShowing());
        awards.dialog.findViewById(R.id.ll_check).performClick();
        awards.dialog.findViewById(R.id.tv_address).performClick();
        Intent started = shadowOf(awards).getNextStartedActivity();
        assertEquals(SaveAddressActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(String.valueOf(turnId), started.getStringExtra("turnID"));

        SaveAddressActivity form = Robolectric.buildActivity(SaveAddressActivity.class, started).setup().get();
        form.nameEdit.setText("张三");
        form.phoneEdit.setText("13800000001");
        form.addressText.setText("广东省 广州市 天河区");
        form.detailAddressEdit.setText("体育西路1号");
        form.saveText.performClick();
        waitFor(() -> form.dialog != null && form.dialog.isShowing());
        assertEquals("地址保存成功", ((TextView) form.dialog.findViewById(R.id.tv_des)).getText().toString());

        c.pause().resume();
        waitFor(() -> awards.logRecyclerView.getChildCount() > 0 && "查看地址".equals(
                ((Button) awards.logRecyclerView.getChildAt(0).findViewById(R.id.btn_award)).getText().toString()));
    }
}
