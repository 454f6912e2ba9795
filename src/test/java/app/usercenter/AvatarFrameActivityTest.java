/*
 * Walks a logged-in user from the profile screen into the avatar-frame picker and puts on a frame,
 * in Robolectric against a stub backend that is started before each test and stopped after it. The
 * picker is built from the very intent the profile screen launched for a result, so it gets the
 * same extras. The test then checks the picker's title and button text, the adapter's is_using
 * flag and the result code.
 */
package app.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.v2.activity.user.AvatarFrameActivity;
import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AvatarFrameActivityTest {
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
    public void puttingOnAnOwnedFrameMarksItWorn() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.label_three).performClick();
        // The label_three tap must start AvatarFrameActivity for a result rather than with a plain
        // start, or started is null here.
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(AvatarFrameActivity.class.getName(), started.intent.getComponent().getClassName());

        AvatarFrameActivity frames = Robolectric.buildActivity(AvatarFrameActivity.class, started.intent).setup().get();
        // The frames load from the stub server, so the adapter is empty until the reply lands.
        waitFor(() -> !frames.adapter.getData().isEmpty());
        RecyclerView list = frames.findViewById(R.id.rv_frames);
        // The RecyclerView gets no layout pass by itself here. Measuring and laying it out at
        // 720x1280 binds the holders that findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // the new-user frame, owned from registration
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView title = frames.findViewById(R.id.tv_frame_title);
        TextView button = frames.findViewById(R.id.tv_frame_equip);
        assertEquals("新人头像框", title.getText().toString());
        assertEquals("佩戴", button.getText().toString());
        button.performClick();
        // The label turns to 卸下 only after the equip request returns. Waiting on it puts the
        // is_using and result-code checks after the server update.
        waitFor(() -> "卸下".contentEquals(button.getText()));
        assertEquals(1, frames.adapter.getData().get(0).is_using());
        assertEquals(Activity.RESULT_OK, shadowOf(frames).getResultCode());
    }
}
