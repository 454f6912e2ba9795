/*
 * Exercises the game detail page against a stub server: showing a game's steps, claiming an award
 * only once, the device-id prompt before downloading, refusing unreleased or incompatible games,
 * the tag header and a stop and restart. The static open helper builds the activity with the game
 * id and waits until gameData is set. The rank award tests in this package reuse it, together with
 * findText, which looks for a TextView whose text equals a string exactly. Tests that save
 * screenshots rely on native graphics and the fixed 360x640dp screen.
 */
package app.gamedetail;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import support.Backend;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameDetailsV3ActivityTest {
    private StubServer server;
    /**
     * Returned by logIn. It lets the award test read this user's gold balance on the server.
     */
    private int userId;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        userId = Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aGameShowsItsStepsAndItsAwardIsPaidOnce() throws Exception {
        GameDetailsV3Activity activity = open("101").get();
        View root = activity.getWindow().getDecorView();

        waitFor(() -> findText(root, "注册并登录游戏") != null);
        assertEquals("星河征途", activity.getMBinding().titleText.getText().toString());
        assertNotNull(findText(root, "角色达到50级"));

        // The balance is read before the tap, so the assertions measure only what the claim adds.
        long before = server.goldOf(userId);
        activity.findViewById(R.id.tv_receive_award).performClick();
        // Waits for both the higher balance and the toast, so the assertion below cannot run
        // between the server update and the page's response.
        waitFor(() -> server.goldOf(userId) > before && ShadowToast.showedToast("恭喜获得2000金币"));
        // the first step's gold plus the bonus for the first game award
        assertEquals(before + 2000 + 500, server.goldOf(userId));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TrailAwardDialog"));

        // A second tap finds nothing to claim. The balance must stay at before + 2500.
        activity.findViewById(R.id.tv_receive_award).performClick();
        waitFor(() -> ShadowToast.showedToast("暂无可领取的奖励"));
        assertEquals(before + 2500, server.goldOf(userId));
    }

    @Test
    public void aJoinedGameGoesPastTheDownloadCheckAndAnUnreleasedOneSaysWhy() throws Exception {
        // opening the page joins the game
        GameDetailsV3Activity activity = open("101").get();
        // past the check, the device-id step; playing on starts the download, which the hidden apk path stops
        downloadPastTheDeviceCheck(activity);
        // The download stops on the hidden APK path, so the hint offers to continue the download.
        waitFor(() -> "继续下载".contentEquals(activity.getMBinding().hintText.getText()));

        // Game 110 is not released. Its refusal is shown in a SimpleTipDialog, and the dialog's
        // MESSAGE argument holds the reason.
        GameDetailsV3Activity unreleased = open("110").get();
        unreleased.findViewById(R.id.tv_download).performClick();
        waitFor(() -> unreleased.getSupportFragmentManager().findFragmentByTag("SimpleTipDialog") != null);
        assertEquals("游戏尚未上线", unreleased.getSupportFragmentManager().findFragmentByTag("SimpleTipDialog")
                .requireArguments().getString("MESSAGE"));
    }

    @Test
    public void theHeaderShowsTheGamesTags() throws Exception {
        GameDetailsV3Activity activity = open("101").get();
        RecyclerView tags = activity.findViewById(R.id.rv_game_tags);
        waitFor(() -> tags.getChildCount() == 2);
        // Advances 1500 ms more after the two tags appear, so the screenshot shows the header
        // after it has settled.
        Backend.idle(1500);
        Screens.save(activity, "game_detail_tags");
        assertNotNull(findText(tags, "高额奖励"));
        assertNotNull(findText(tags, "长期任务"));
        assertTrue(Screens.shown(tags.getChildAt(0), tags.getChildAt(1), activity.getMBinding().titleText));
    }

    @Test
    public void aGameForOlderSystemsSaysItCantBeDownloaded() throws Exception {
        // 记账助手 runs up to Android 14; the test phone runs 15
        GameDetailsV3Activity activity = open("109").get();
        downloadPastTheDeviceCheck(activity);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("GameCannotDownloadDialog") != null);
        // The refusal is a DialogFragment. Its content lives in the dialog's own window, not in
        // the activity's view tree.
        DialogFragment refusal = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GameCannotDownloadDialog");
        View panel = refusal.requireDialog().getWindow().getDecorView();
        Backend.idle(300);
        Screens.save(panel, "game_cannot_download");
        assertNotNull(findText(panel, activity.getString(R.string.gd_cannot_download_content)));
        // Refusing must neither create a download task nor show the download hint.
        assertNull(activity.downloadTask);
        assertEquals(View.GONE, activity.getMBinding().hintText.getVisibility());

        // Confirming closes the dialog and must still not start a download.
        panel.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("GameCannotDownloadDialog") == null);
        assertNull(activity.downloadTask);
    }

    @Test
    public void comingBackToALoadedPageKeepsIt() throws Exception {
        // The controller is kept, not only the activity, so that the lifecycle can be driven
        // below.
        ActivityController<GameDetailsV3Activity> c = open("101");
        // another screen covers the page, then closes
        c.pause().stop().restart().resume();
        assertEquals("星河征途", c.get().getMBinding().titleText.getText().toString());
        assertFalse(c.get().isFinishing());
    }

    @Test
    public void theHeaderScreenshotsRewardRowsAndBottomBarShowOneUnderAnother() throws Exception {
        GameDetailsV3Activity activity = open("104").get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "注册并登录游戏") != null);
        Backend.idle(1500);
        Screens.save(activity, "game_detail");
        assertTrue(Screens.shown(activity.getMBinding().icon, activity.getMBinding().titleText,
                activity.getMBinding().gridView.getChildAt(0), findText(root, "注册并登录游戏"),
                activity.findViewById(R.id.tv_download), activity.findViewById(R.id.tv_receive_award)));
    }

    /** Opens a game's detail page as the app does and waits until the game is shown. */
    static ActivityController<GameDetailsV3Activity> open(String gameId) throws Exception {
        // KEY_AD_ID takes the game id as a string. Waiting for gameData means the server's answer
        // has been applied before the controller is returned, so callers can read the title and
        // steps straight away.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsV3Activity.class);
        intent.putExtra(GameDetailsV3Activity.KEY_AD_ID, gameId);
        ActivityController<GameDetailsV3Activity> c = Robolectric.buildActivity(GameDetailsV3Activity.class, intent).setup();
        waitFor(() -> c.get().gameData != null);
        return c;
    }

    /**
     * Matches the whole text exactly through contentEquals, not a substring. Callers treat null as
     * no match, either waiting for it to become non-null or asserting it.
     */
    static TextView findText(View view, String text) {
        return Screens.find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Taps 下载游戏 and plays on past the device-id step that comes first. */
    private static void downloadPastTheDeviceCheck(GameDetailsV3Activity activity) throws Exception {
        activity.findViewById(R.id.tv_download).performClick();
        // The first tap on download does not download. It opens the device-id prompt in a
        // SimpleActionDialog.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("SimpleActionDialog") != null);
        DialogFragment deviceCheck = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SimpleActionDialog");
        // The button is found by its text inside the dialog's window. If no view has this text,
        // the click throws a NullPointerException.
        findText(deviceCheck.requireDialog().getWindow().getDecorView(), "没关系,我要玩游戏").performClick();
    }
}
