/*
 * Tests the VIP screen against the stub server. One test gives the user growth by completing and
 * claiming a daily task, then reaches the VIP screen by tapping the level background on the main
 * activity's mine tab. It then reads the card of the current item. The other test builds the
 * screen directly and waits for the centred level's badge image to load.
 */
package app.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.youzhuan.v2.activity.common.MainActivity;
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
public class VipActivityTest {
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
    public void theVipCardShowsTheUsersLevelAndGrowth() throws Exception {
        // liking a game completes the daily task 3, whose reward is 2 growth
        Backend.postAsUser(server, "v2/task/collect/update", new FormBody.Builder().add("ad_id", "101").add("is_like", "1").build());
        // Claiming the reward is what credits the 2 growth the card shows.
        Backend.postAsUser(server, "v2/task/daily/reward", new FormBody.Builder().add("task_ids", "3").build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB, "mine");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("mine");
        // The level background on the mine tab is the way into the VIP screen; the captured intent
        // must target VipActivity.
        page.requireView().findViewById(R.id.view_vip_level_bg).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), started.getComponent().getClassName());

        VipActivity vip = Robolectric.buildActivity(VipActivity.class, started).setup().get();
        ViewPager cards = vip.findViewById(R.id.vp_vip_card);
        // The wait needs both an adapter with items and pager children, because the child views
        // are added only after the adapter has data.
        waitFor(() -> cards.getAdapter().getCount() > 0 && cards.getChildCount() > 0);
        View card = cards.getChildAt(cards.getCurrentItem());
        assertEquals("Lv1", ((TextView) card.findViewById(R.id.tv_level_name)).getText().toString());
        assertEquals("成长值: 2", ((TextView) card.findViewById(R.id.tv_user_desc)).getText().toString());
        // With growth at 2 and the text "还差98" (98 short), the Lv2 threshold this shows is 2 + 98
        // = 100.
        assertEquals("还差98成长值升级Lv2", ((TextView) card.findViewById(R.id.tv_progress_desc)).getText().toString());
    }

    @Test
    public void theLevelPagerShowsTheBadgeOfTheCentredLevel() throws Exception {
        // Built with no intent, unlike the first test, which is enough for the level pager to
        // load.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        ViewPager levels = vip.findViewById(R.id.vp_vip_level);
        waitFor(() -> levels.getAdapter().getCount() > 0 && levels.getChildCount() > 0);
        ImageView badge = levels.getChildAt(levels.getCurrentItem()).findViewById(R.id.iv_icon_user_level_pic);
        // The badge is loaded after the page appears; the wait ends when its drawable becomes a
        // BitmapDrawable.
        waitFor(() -> badge.getDrawable() instanceof BitmapDrawable);
    }
}
