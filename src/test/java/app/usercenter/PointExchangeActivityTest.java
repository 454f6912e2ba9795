/*
 * Checks the mine tab's points entry and the VIP card's growth entry against a stub backend.
 * Before each test the user likes a game and collects daily task 3, which leaves 5 points and 2
 * growth. One test follows the points screen into the point record. The other follows the VIP card
 * into the growth record and checks its header and first row.
 */
package app.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.usercenter.GrowthRecordFragment;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.user.PointExchangeActivity;
import com.android.youzhuan.v2.activity.user.PointRecordActivity;
import com.android.youzhuan.v2.activity.user.VipActivity;
import com.zw.youpai.R;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PointExchangeActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(server, "13800000001");
        // liking a game completes the daily task 3, whose reward is 5 points and 2 growth
        Backend.postAsUser(server, "v2/task/collect/update", new FormBody.Builder().add("ad_id", "101").add("is_like", "1").build());
        Backend.postAsUser(server, "v2/task/daily/reward", new FormBody.Builder().add("task_ids", "3").build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myPointsShowsThePointsAndGrowthAndOpensThePointRecord() throws Exception {
        MainActivity main = mineTab();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("mine");
        // layout_my_point on the mine page is expected to start PointExchangeActivity; the intent
        // is captured rather than run.
        page.requireView().findViewById(R.id.layout_my_point).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PointExchangeActivity.class.getName(), started.getComponent().getClassName());

        PointExchangeActivity points = Robolectric.buildActivity(PointExchangeActivity.class, started).setup().get();
        TextView amount = points.findViewById(R.id.tv_point_amount);
        // The 5 points arrive from the server after setup, so the amount text is awaited, and
        // growth is read only after the points have shown.
        waitFor(() -> "5".contentEquals(amount.getText()));
        assertEquals("成长值 2", ((TextView) points.findViewById(R.id.tv_point_growth)).getText().toString());
        points.findViewById(R.id.layout_point_record).performClick();
        Intent record = shadowOf(points).getNextStartedActivity();
        assertEquals(PointRecordActivity.class.getName(), record.getComponent().getClassName());
        // The default of -1 makes a missing KEY_TYPE extra fail the comparison instead of matching
        // by chance.
        assertEquals(PointRecordActivity.TYPE_POINT, record.getIntExtra(PointRecordActivity.KEY_TYPE, -1));
    }

    @Test
    public void theVipCardOpensTheGrowthRecord() throws Exception {
        MainActivity main = mineTab();
        // The VipActivity intent started from main is captured and used to build the VIP screen.
        VipActivity.start(main);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager cards = vip.findViewById(R.id.vp_vip_card);
        // The card pager needs both its adapter data and created page views before the current
        // card's child can be looked up.
        waitFor(() -> cards.getAdapter().getCount() > 0 && cards.getChildCount() > 0);
        cards.getChildAt(cards.getCurrentItem()).findViewById(R.id.tv_user_desc).performClick();
        Intent started = shadowOf(vip).getNextStartedActivity();
        assertEquals(PointRecordActivity.TYPE_GROWTH, started.getIntExtra(PointRecordActivity.KEY_TYPE, -1));

        PointRecordActivity record = Robolectric.buildActivity(PointRecordActivity.class, started).setup().get();
        // Of PointRecordActivity's fragments, the resumed one is taken as the shown page. If none
        // is resumed, growth stays null and getType throws.
        GrowthRecordFragment growth = null;
        for (Fragment f : record.getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) {
                growth = (GrowthRecordFragment) f;
            }
        }
        assertEquals(PointRecordActivity.TYPE_GROWTH, growth.getType());
        View view = growth.requireView();
        TextView header = view.findViewById(R.id.tv_growth_num);
        // This header uses a full-width colon, 成长值：2, unlike the 成长值 2 on the points screen.
        waitFor(() -> "成长值：2".contentEquals(header.getText()));
        RecyclerView list = view.findViewById(R.id.rv_simple_list);
        // The list is laid out by hand at 720x1280 so the first record row has a bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The growth record names the daily task by its description and shows the signed amount
        // +2.
        assertEquals("每日任务：收藏一款游戏", ((TextView) row.findViewById(R.id.detail_desc)).getText().toString());
        assertEquals("+2", ((TextView) row.findViewById(R.id.detail_num)).getText().toString());
    }

    /**
     * Opens MainActivity on the mine tab through EXTRA_TAB; both tests start from this screen.
     */
    private static MainActivity mineTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB, "mine");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
