/*
 * Starts MainActivity in various states and checks which overlay its start-up chain puts up: the
 * update dialog, a red-packet dialog, WeChat action dialogs, or the new-user guide. setUp clears
 * the static and stored flags the chain reads and gives Robolectric an Android id. Dialogs are
 * found by tag in the support FragmentManager, and the guide as a GuideLayout child of
 * android.R.id.content. Because AppConfig and the server keep their state between starts within a
 * test, consecutive starts show the chain moving on.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.cyratra.utils.UpdateDialogHelper;
import app.cyratra.utils.WechatBindChecker;
import app.device.identity.DeviceIds;
import app.share.model.LoginEvent;
import app.storage.AppConfig;
import app.newuser.guide.NewUserTaskGuide;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.android.youzhuan.widgets.guide.core.GuideLayout;
import com.zw.youpai.R;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import server.StubServer;
import support.Backend;

/**
 * What the home screen shows over itself on a start: an update, the new device's red packet, the new-user guide once, a
 * signed-in user's red packet and WeChat layers.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomePopupsTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Holds frame callbacks back by 16 ms of the paused clock rather than running them at
        // once.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        server = Backend.start();
        // Set to 0 here and again before the guide test's third start, so every start begins from
        // the same value.
        NewUserTaskGuide.guideScale = 0f;
        // a fresh install: nothing asked or shown yet
        WechatBindChecker.cachedLayer = null;
        AppConfig.setHomeGuideShown(false);
        AppConfig.setShowUpdateDate("");
        AppConfig.setShowRestrict(true);
        AppConfig.setWechatOfficialShown(false);
        // a device with an Android id (Robolectric has none), new to the backend
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "a1b2c3d4e5f60718");
        // Together with the Android id above, this leaves the device identified by that id alone.
        DeviceIds.clearImeiAndMeid();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewDevicesRedPacketOpensToLogIn() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // Waits for the dialog's tag, since the chain may show it only after its requests return.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("RedPacketGetDialog") != null);
        Fragment packet = main.getSupportFragmentManager().findFragmentByTag("RedPacketGetDialog");
        packet.requireView().findViewById(R.id.btn_get).performClick();
        // Nobody is logged in during this test, so the red packet's button leads to the login
        // screen.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Destroying the activity ends this start before the next test builds its own.
        c.destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theNewUserGuideShowsOnceOverTheHome() throws Exception {
        // the first start offers the red packet, which ends that start's popups
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // Once the red packet is up, the first start is over; destroying it lets the second start
        // run the rest of the chain.
        waitFor(() -> first.get().getSupportFragmentManager().findFragmentByTag("RedPacketGetDialog") != null);
        first.destroy();

        // the second start's guide waits for the 新手任务 card, which shows once the guest logs in
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        // On the second start the stored guide flag turns true, yet the test idles a further 500
        // ms and still finds no guide, because the task card is not visible to a guest.
        waitFor(AppConfig::getHomeGuideShown);
        Backend.idle(500);
        assertNull(guide(second.get()));
        Backend.logIn(server, "13800000003");
        // Posting LoginEvent after the login lets the already running home screen react without a
        // restart.
        EventBus.getDefault().post(new LoginEvent());
        View card = (View) second.get().findViewById(R.id.layout_task_panel).getParent();
        // Waits for both the card and the guide to have height, because the highlight and tip
        // positions are only meaningful after layout.
        waitFor(() -> card.getHeight() > 0 && guide(second.get()) != null && guide(second.get()).getHeight() > 0);
        // it lights the 新手任务 card, give or take its 3dp margins, with its tip just above the card
        GuideLayout guide = guide(second.get());
        // The card's own bounds are mapped into the guide parent's coordinates so they can be
        // compared with the highlight rect.
        Rect onGuide = new Rect(0, 0, card.getWidth(), card.getHeight());
        ((ViewGroup) guide.getParent()).offsetDescendantRectToMyCoords(card, onGuide);
        RectF lit = guide.page.highlights.get(0).getRectF((ViewGroup) guide.getParent());
        // The xhdpi qualifier makes the density 2, so a 3dp margin is 6 px. The lit rect is
        // therefore the card's rect grown by 6 on every side; for example, a card top of 400 gives
        // 394. On failure, the card's rect is the message.
        assertEquals(onGuide.toShortString(), new Rect(onGuide.left - 6, onGuide.top - 6, onGuide.right + 6,
                onGuide.bottom + 6), new Rect((int) lit.left, (int) lit.top, (int) lit.right, (int) lit.bottom));
        View tip = guide.getChildAt(0);
        // The tip's bottom must lie within 140 px above the card's top, and its left edge must be
        // left of the card's right edge.
        assertTrue(tip.getBottom() + " above " + onGuide.top,
                tip.getBottom() <= onGuide.top && tip.getBottom() >= onGuide.top - 140 && tip.getLeft() < onGuide.right);
        second.destroy();

        // a new process, the user's red packet and WeChat layers already seen
        NewUserTaskGuide.guideScale = 0f;
        // Tells the server that the logged-in user's layer was seen, while the two AppConfig flags
        // below mark the restriction prompt and the official account as done.
        Backend.postAsUser(server, "v2/other/layer/alreadylogin", new FormBody.Builder().build());
        AppConfig.setShowRestrict(false);
        AppConfig.setWechatOfficialShown(true);
        ActivityController<MainActivity> third = Robolectric.buildActivity(MainActivity.class).setup();
        long until = System.currentTimeMillis() + 4000;
        // Polls until 4 s of wall-clock time pass, giving the third start's chain time to run. The
        // guide flag stored by the second start then keeps the guide away.
        waitFor(() -> System.currentTimeMillis() > until);
        assertNull(guide(third.get()));
        third.destroy();
    }

    @Test
    public void aSignedInUsersStartsOfferTheRedPacketThenTheWeChatLayersOnce() throws Exception {
        Backend.logIn(server, "13800000001");
        // Each call is a full start and teardown; the next popup in line only appears because
        // server and AppConfig state persist between calls.
        assertEquals("RedPacketDialog", popupOfAStart());
        // no account to withdraw to yet: bind WeChat (type 8), then follow the official account (type 11)
        assertEquals("SimpleActionDialog 8", popupOfAStart());
        assertEquals("SimpleActionDialog 11", popupOfAStart());
    }

    /** Starts the main screen and names the dialog that its home's popup chain shows. */
    private static String popupOfAStart() throws Exception {
        // Builds a new MainActivity for each call, so the chain starts from the top every time.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentManager fragments = c.get().getSupportFragmentManager();
        String[] shown = new String[1];
        // Scans all fragments each poll and keeps the tag of the last DialogFragment seen, with
        // its TYPE argument appended when present. For example, SimpleActionDialog with TYPE 8
        // yields "SimpleActionDialog 8".
        waitFor(() -> {
            for (Fragment f : fragments.getFragments()) {
                if (f instanceof DialogFragment) {
                    shown[0] = f.getTag() + (f.getArguments() != null && f.getArguments().containsKey("TYPE")
                            ? " " + f.getArguments().getInt("TYPE") : "");
                }
            }
            return shown[0] != null;
        });
        // Destroyed before returning, so the next call's start is the only live MainActivity.
        c.destroy();
        return shown[0];
    }

    @Test
    public void aNewerVersionIsOfferedBeforeThePopups() throws Exception {
        // Version 10040, named 1.0.4, is offered through system properties; the finally block
        // clears them so later tests see no newer version.
        System.setProperty("stub.latestVersion", "10040");
        System.setProperty("stub.latestVersionName", "1.0.4");
        // Cleared first, so the wait below can only succeed on the dialog this start creates.
        UpdateDialogHelper.updateDialog = null;
        try {
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> UpdateDialogHelper.updateDialog != null && UpdateDialogHelper.updateDialog.isShowing());
            // The dialog prefixes the version name with V.
            assertEquals("V1.0.4", ((TextView) UpdateDialogHelper.updateDialog.findViewById(R.id.tv_version)).getText().toString());
            // While the update dialog shows, the red packet has not been put up.
            assertNull(c.get().getSupportFragmentManager().findFragmentByTag("RedPacketGetDialog"));
            c.destroy();
        } finally {
            System.clearProperty("stub.latestVersion");
            System.clearProperty("stub.latestVersionName");
        }
    }

    private static GuideLayout guide(MainActivity main) {
        // Looks only at direct children of android.R.id.content and returns the first GuideLayout,
        // or null if none is attached.
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof GuideLayout) {
                return (GuideLayout) content.getChildAt(i);
            }
        }
        return null;
    }
}
