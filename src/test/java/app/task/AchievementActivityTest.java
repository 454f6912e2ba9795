/*
 * Tests the achievement page through the app's own routing, against a StubServer on which setUp
 * signs a user in and records one sign-in, so exactly one group has reached its first level.
 * open() routes from a bare host activity and builds AchievementActivity from the intent that
 * routing recorded. The helpers tap a list item, wait for the AchievementDetailDialog fragment,
 * and reach the button of the page the dialog's ViewPager2 currently shows. The tests cover the
 * header, the detail's page arrows, the buttons on reached and unreached items, and the server's
 * gold after collecting. Two of the tests save screenshots for inspection.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.user.dialog.listener.AchievementDetailDialog;
import app.sync.util.CommonUtils;
import com.android.youzhuan.databinding.ActivityAchievementBinding;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.user.AchievementActivity;
import com.android.youzhuan.v2.dialog.user.AchievementGotDialog;
import com.zw.youpai.R;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import support.Backend;
import support.Screens;

/**
 * Native graphics and a fixed 360 by 640 dp xhdpi screen make views measure and draw as on a
 * phone, which Screens.shown and the saved screenshots rely on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AchievementActivityTest {
    private StubServer server;
    private int userId;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // userId is kept so the tests can read this user's gold from the server.
        userId = Backend.logIn(server, "13800000001");
        // one sign-in day reaches the first level of "签到达人"
        Backend.postAsUser(server, "v2/task/sign/trigger", new FormBody.Builder().build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHeaderShowsTheUsersNameAndLevel() throws Exception {
        ActivityAchievementBinding binding = (ActivityAchievementBinding) open().getBinding();
        // The expected name ends in 0001, the last four digits of the phone signed in with in
        // setUp.
        Backend.waitFor(() -> "用户0001".contentEquals(binding.tvUsername.getText()));
        assertEquals("Lv1", binding.tvUserLevel.getText().toString());
    }

    @Test
    public void toCompleteAnUnreachedAchievementOpensThePageWhereItIsEarned() throws Exception {
        AchievementActivity activity = open();
        AchievementDetailDialog dialog = detailOfFirstUnreached(activity);
        TextView toComplete = currentPageButton(dialog);
        assertEquals("去完成", toComplete.getText().toString());

        toComplete.performClick();
        // Robolectric only records the intent the tap starts, so the test checks its target class
        // and extra rather than a launched screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("moregame", started.getStringExtra(MainActivity.EXTRA_TAB));
    }

    @Test
    public void theDetailsArrowsTurnItsPages() throws Exception {
        AchievementActivity activity = open();
        AchievementDetailDialog dialog = detailOfFirstUnreached(activity);
        ViewPager2 pager = dialog.requireView().findViewById(R.id.viewpager_achievement);
        View left = dialog.requireView().findViewById(R.id.btn_left);
        View right = dialog.requireView().findViewById(R.id.btn_right);
        // the first page: only the arrow to the next one shows, beside the page
        Backend.waitFor(() -> Screens.shown(pager, right));
        Screens.save(dialog.requireDialog().getWindow().getDecorView(), "achievement_detail");
        // The screenshot is taken once the pager and the right arrow are shown. The left arrow is
        // INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, left.getVisibility());

        right.performClick();
        // On the second page both arrows show, and going back hides the left one again.
        Backend.waitFor(() -> pager.getCurrentItem() == 1 && Screens.shown(left, right));
        left.performClick();
        Backend.waitFor(() -> pager.getCurrentItem() == 0 && left.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void collectingAReachedAchievementPaysItAndTheNextLevelOffersNoButton() throws Exception {
        AchievementActivity activity = open();
        ActivityAchievementBinding binding = (ActivityAchievementBinding) activity.getBinding();
        // The reached list holds one group and the unreached list three. The count reads zero
        // because nothing has been collected yet.
        Backend.waitFor(() -> binding.rvAchievementGetList.getChildCount() == 1
                && binding.rvAchievementNotGetList.getChildCount() == 3);
        assertEquals("已获得: 0 枚 ", binding.tvAchievementGet.getText().toString());
        ImageView notGot = binding.rvAchievementNotGetList.getChildAt(2).findViewById(R.id.iv_achievement_icon);
        // The test waits for the icon of the third unreached item so that the screenshot and the
        // visibility check below include it.
        Backend.waitFor(() -> notGot.getDrawable() != null);
        Screens.save(activity, "achievement");
        assertTrue(Screens.shown(binding.layoutBack, binding.tvAchievementGet,
                binding.rvAchievementGetList.getChildAt(0).findViewById(R.id.iv_achievement_get), notGot));
        // before is read just ahead of the tap so the exact 1000-gold rise can be checked.
        long before = server.goldOf(userId);

        binding.rvAchievementGetList.getChildAt(0).findViewById(R.id.iv_achievement_get).performClick();
        Backend.waitFor(() -> "已获得: 1 枚 ".equals(binding.tvAchievementGet.getText().toString()));
        // Collecting pays 1000 gold on the server and moves the count from 0 to 1.
        assertEquals(before + 1000, server.goldOf(userId));
        // The dialog is looked up by its fragment tag; the name it shows is the collected group's.
        AchievementGotDialog dialog = (AchievementGotDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("AchievementGotDialog");
        assertNotNull(dialog);
        assertEquals("签到达人", ((TextView) dialog.requireView().findViewById(R.id.tv_achievement_name)).getText().toString());

        // the group now shows level 2 (7 days), not reached: no button is offered
        View get = binding.rvAchievementGetList.getChildAt(0).findViewById(R.id.iv_achievement_get);
        assertEquals(View.GONE, get.getVisibility());
    }

    @Test
    public void collectingFromTheDetailReloadsThePage() throws Exception {
        AchievementActivity activity = open();
        ActivityAchievementBinding binding = (ActivityAchievementBinding) activity.getBinding();
        Backend.waitFor(() -> binding.rvAchievementGetList.getChildCount() == 1);
        AchievementDetailDialog dialog = detail(activity, binding.rvAchievementGetList);
        TextView collect = currentPageButton(dialog);
        // On a reached item the detail's current page offers the collect button. Tapping it there
        // must refresh the page behind the dialog, both its count and the list item's button.
        assertEquals("待领取", collect.getText().toString());

        collect.performClick();
        Backend.waitFor(() -> "已获得: 1 枚 ".equals(binding.tvAchievementGet.getText().toString()));
        Backend.waitFor(() -> binding.rvAchievementGetList.getChildAt(0).findViewById(R.id.iv_achievement_get)
                .getVisibility() == View.GONE);
    }

    private AchievementActivity open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The routing key achievement is resolved from a bare AppCompatActivity, so the intent
        // under test is the one routing builds.
        CommonUtils.routeTo(host, "achievement", null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(AchievementActivity.class, intent).setup().get();
    }

    /** Taps the first unreached achievement (游戏达人, earned by playing games) and returns its detail dialog. */
    private static AchievementDetailDialog detailOfFirstUnreached(AchievementActivity activity) throws Exception {
        ActivityAchievementBinding binding = (ActivityAchievementBinding) activity.getBinding();
        Backend.waitFor(() -> binding.rvAchievementNotGetList.getChildCount() == 3);
        return detail(activity, binding.rvAchievementNotGetList);
    }

    /** Taps the first achievement of a list and returns its detail dialog. */
    private static AchievementDetailDialog detail(AchievementActivity activity, RecyclerView list) throws Exception {
        list.getChildAt(0).performClick();
        // A dialog shown through the fragment manager is only added once the looper runs, hence
        // the wait before the lookup.
        Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("AchievementDetailDialog") != null);
        AchievementDetailDialog dialog = (AchievementDetailDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("AchievementDetailDialog");
        return dialog;
    }

    /** The button of the detail's page shown now (去完成, 待领取...). */
    private static TextView currentPageButton(AchievementDetailDialog dialog) throws Exception {
        ViewPager2 pager = dialog.requireView().findViewById(R.id.viewpager_achievement);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child. The holder for the
        // current item is null until that page is laid out, hence the wait.
        Backend.waitFor(() -> ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()) != null);
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem())
                .itemView.findViewById(R.id.tv_achievement_get);
    }
}
