/*
 * Checks that reading all messages clears the system row's unread badge, against a stub backend
 * started and logged in before each test. The message types load from the server, and a read-all
 * tap opens a confirm dialog. Confirming leads to a server update whose reply is awaited before
 * the badge is read again from a freshly laid-out row.
 */
package app.usercenter;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model2.MessageTypeData;
import com.android.youzhuan.v2.activity.user.MessageCenterActivity;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageCenterActivityTest {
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
    public void readingAllClearsTheUnreadBadge() throws Exception {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        waitFor(() -> !activity.adapter.getData().isEmpty());
        // a new user has the unread welcome message among the system messages
        assertEquals(1, systemRow(activity).getUnread());
        assertEquals(View.VISIBLE, unreadBadge(activity).getVisibility());

        activity.findViewById(R.id.tv_message_read_all).performClick();
        // DialogFragment.show commits a fragment transaction that runs on the paused main looper,
        // so the looper is idled before the tag lookup.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SimpleActionDialog");
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();

        // The unread count reaches 0 only after the server replies. Idling afterwards runs
        // whatever UI work was posted with it before the badge is read.
        waitFor(() -> systemRow(activity).getUnread() == 0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, unreadBadge(activity).getVisibility());
    }

    /**
     * Finds the row by message_type rather than by position, so the test does not depend on the
     * order in which the server returns the types.
     */
    private static MessageTypeData systemRow(MessageCenterActivity activity) {
        for (MessageTypeData d : activity.adapter.getData()) {
            if ("system".equals(d.getMessage_type())) {
                return d;
            }
        }
        // A missing system row fails the test outright.
        throw new AssertionError("no system row");
    }

    /**
     * Each call lays the list out again at 720x1280, so holders exist for the current data. The
     * row index comes from the adapter, and an unbound holder fails assertNotNull.
     */
    private static TextView unreadBadge(MessageCenterActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_message_types);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        int row = activity.adapter.getData().indexOf(systemRow(activity));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        assertNotNull(holder);
        return holder.itemView.findViewById(R.id.tv_message_type_unread);
    }

}
