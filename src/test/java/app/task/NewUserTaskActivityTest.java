/*
 * Tests the new-user task page against a StubServer with a freshly signed-in user: the payout and
 * locking of its three task groups, the browse countdown, and the guide that carries on into a
 * game's page. Some tests set static state first, such as sign-in and browse records posted to the
 * server, BaseConfig browse values and NewUserTaskGuide fields. These are reset in finally or
 * tearDown so that later tests start clean. Gold is read from the server around each claim, and a
 * second of idling before the final check lets any late payment show.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.newuser.guide.NewUserTaskGuide;
import app.ui.binding.NewUserTaskBinding;
import app.ui.binding.TaskItemBinding;
import app.ui.binding.ScrollContentBinding;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.activity.gamedetail.GameListActivity;
import com.android.youzhuan.v2.activity.task.NewUserTaskActivity;
import com.android.youzhuan.v2.fragment.home.GameListTabFragment;
import com.android.youzhuan.widgets.guide.core.GuideLayout;
import com.zw.youpai.R;
import config.store.BaseConfig;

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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import support.Backend;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewUserTaskActivityTest {
    private StubServer server;
    private int userId;

    @Before
    public void setUp() throws Exception {
        // the log marquee scrolls for ever: let frames wait for the looper clock instead of advancing it
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        server = Backend.start();
        userId = Backend.logIn(server, "13800000002");
    }

    @After
    public void tearDown() {
        server.stop();
        // The static guide fields set by the guide test are reset so they don't carry over into
        // other tests.
        NewUserTaskGuide.gameListOpened = false;
        NewUserTaskGuide.guideScale = 0f;
    }

    @Test
    public void aFinishedGroupPaysOnce() throws Exception {
        // the first group asks for a bound phone (the login), one sign-in and the browse time
        post("v2/task/sign/trigger");
        post("v2/task/newuser/recordbrowse");
        NewUserTaskActivity activity = Robolectric.buildActivity(NewUserTaskActivity.class).setup().get();
        NewUserTaskBinding first = ((ScrollContentBinding) activity.getBinding()).itemOne;
        // The wait covers both the claim text and the button's colour, because the colour is what
        // tells this state from the unfinished one (compare 0xFF969799 in the next test).
        Backend.waitFor(() -> "立即领取".contentEquals(first.tvGgoodluck.getText())
                && first.tvGgoodluck.getCurrentTextColor() == 0xFF9552FE);
        // every task row of the three groups shows its task
        ScrollContentBinding page = (ScrollContentBinding) activity.getBinding();
        // Three groups with three rows each: all nine rows must show a non-empty description and
        // status.
        for (NewUserTaskBinding group : new NewUserTaskBinding[] {page.itemOne, page.itemTwo, page.itemThree}) {
            for (TaskItemBinding row : new TaskItemBinding[] {group.registerTask, group.publishTask, group.firstTask}) {
                assertFalse(row.descText.getText().toString().isEmpty());
                assertFalse(row.statusText.getText().toString().isEmpty());
            }
        }
        // the first group is open: no lock mask over it
        assertEquals(View.GONE, first.imgMask.getVisibility());
        long before = server.goldOf(userId);

        first.tvGgoodluck.performClick();
        Backend.waitFor(() -> "已领取".contentEquals(first.tvGgoodluck.getText()));
        // Claiming the finished group pays exactly 3000 gold.
        assertEquals(before + 3000, server.goldOf(userId));

        // the collected group answers with a toast only
        first.tvGgoodluck.performClick();
        // About a second of idling gives a second payment time to arrive before the gold is
        // compared again.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(before + 3000, server.goldOf(userId));
    }

    @Test
    public void anUnfinishedGroupIsNotPaidAndTheNextOneIsLocked() throws Exception {
        NewUserTaskActivity activity = Robolectric.buildActivity(NewUserTaskActivity.class).setup().get();
        NewUserTaskBinding first = ((ScrollContentBinding) activity.getBinding()).itemOne;
        NewUserTaskBinding second = ((ScrollContentBinding) activity.getBinding()).itemTwo;
        // Without the sign-in and browse of the test above, the first group's button takes the
        // other colour and the second group stays masked.
        Backend.waitFor(() -> first.tvGgoodluck.getCurrentTextColor() == 0xFF969799);
        assertEquals(View.VISIBLE, second.imgMask.getVisibility());
        second.imgMask.performClick();
        // The mask answers the tap with a toast right away, without idling the looper.
        assertEquals("完成上一阶段任务后解锁", ShadowToast.getTextOfLatestToast());
        long before = server.goldOf(userId);
        first.tvGgoodluck.performClick();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(before, server.goldOf(userId));
    }

    @Test
    public void theBrowseRowShowsTheTimeLeftWithTwoDigitSeconds() throws Exception {
        // browsing was started and 52 s of the three minutes are done: 2:08 left
        BaseConfig.setBrowseTimeCountEnabledInternal(true);
        // 52000 ms is 52 s of the 180 s, leaving 128 s, which shows as 2:08 with the seconds
        // padded to two digits. The pattern accepts 2:00 to 2:08 in case the countdown has run a
        // few seconds before the text is read.
        BaseConfig.setBrowseAppTime(52000L);
        try {
            NewUserTaskActivity activity = Robolectric.buildActivity(NewUserTaskActivity.class).setup().get();
            TaskItemBinding browse = ((ScrollContentBinding) activity.getBinding()).itemOne.firstTask;
            Backend.waitFor(() -> browse.statusText.getText().toString().contains(":"));
            String shown = browse.statusText.getText().toString();
            assertTrue(shown, shown.matches("2:0[0-8]"));
        } finally {
            // The static BaseConfig values are restored whatever the outcome, so no other test
            // sees browsing as started.
            BaseConfig.setBrowseTimeCountEnabledInternal(false);
            BaseConfig.setBrowseAppTime(0L);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theGuideGoesOnOnceOnTheFirstGameOpenedFromTheGameList() throws Exception {
        // as the home's new-user layer leaves them when it opens this page
        NewUserTaskGuide.gameListOpened = true;
        NewUserTaskGuide.guideScale = 1f;
        NewUserTaskActivity tasks = Robolectric.buildActivity(NewUserTaskActivity.class).setup().get();
        Backend.waitFor(() -> guide(tasks) != null);
        guide(tasks).performClick();
        // The game list is built from the intent that the tap on the guide recorded.
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class,
                shadowOf(tasks).getNextStartedActivity()).setup().get();

        GameDetailsV3Activity game = openFirstGame(list);
        Backend.waitFor(() -> guide(game) != null);
        // steps 3 to 7, one page each, each with its tip on screen: step 4 lights the trial scope, step 5 the steps, and
        // the last one says to come back for the award
        String[] tips = {"切换奖励类型查看不同奖励", "注意试玩范围", "完成这些步骤即可获得奖励", "这里显示你绑定的游戏账号", "完成步骤后回到本页领取奖励"};
        // tips[page - 3] pairs step 3 with the first tip and step 7 with the last.
        for (int page = 3; page <= 7; page++) {
            GuideLayout shown = guide(game);
            assertNotNull("step " + page, shown);
            Backend.waitFor(() -> shown.getHeight() > 0);
            View tip = shownText(shown, tips[page - 3]);
            assertNotNull("tip of step " + page, tip);
            Rect onGuide = new Rect(0, 0, tip.getWidth(), tip.getHeight());
            // Maps the tip's own bounds into GuideLayout coordinates, so the assertion can check
            // that the tip lies wholly within the guide's height.
            shown.offsetDescendantRectToMyCoords(tip, onGuide);
            Screens.save(game, "guide_step" + page);
            assertTrue(onGuide + " in " + shown.getHeight(), onGuide.width() > 0 && onGuide.top >= 0 && onGuide.bottom <= shown.getHeight());
            // Each tap on the guide moves it on one step; after step 7 no GuideLayout remains.
            shown.performClick();
            Backend.idle(200);
        }
        assertNull(guide(game));

        GameDetailsV3Activity again = openFirstGame(list);
        // On the second opening the test waits for stepData, then a further second, giving a guide
        // time to appear; none must.
        Backend.waitFor(() -> again.stepData != null);
        Backend.idle(1000);
        assertNull(guide(again));
    }

    /** Taps the first game of the list and opens its page as the tap asks. */
    private static GameDetailsV3Activity openFirstGame(GameListActivity list) throws Exception {
        Backend.waitFor(() -> firstRow(list) != null);
        firstRow(list).findViewById(R.id.rl_game_sw).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(GameDetailsV3Activity.class, started).setup().get();
    }

    private static View firstRow(GameListActivity list) {
        // Walks each fragment of the list activity and its child fragments to find the
        // GameListTabFragment at position 0. It returns the first row that holds rl_game_sw, or
        // null while no such row is bound, which is why callers wait on it.
        for (Fragment page : list.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof GameListTabFragment && ((GameListTabFragment) f).position == 0) {
                    ViewGroup rows = ((GameListTabFragment) f).getBinding().recyclerView;
                    for (int i = 0; i < rows.getChildCount(); i++) {
                        if (rows.getChildAt(i).findViewById(R.id.rl_game_sw) != null) {
                            return rows.getChildAt(i);
                        }
                    }
                }
            }
        }
        return null;
    }

    /** The TextView showing text among the guide page's views, or null. */
    private static View shownText(ViewGroup guide, String text) {
        return Screens.find(guide, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static GuideLayout guide(Activity activity) {
        // Searches the window's whole decor view for a GuideLayout and returns null while no guide
        // is showing.
        return Screens.find(activity.getWindow().getDecorView(), v -> v instanceof GuideLayout);
    }

    private void post(String path) throws Exception {
        Backend.postAsUser(server, path, new FormBody.Builder().build());
    }
}
