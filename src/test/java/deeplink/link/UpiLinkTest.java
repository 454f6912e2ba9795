package deeplink.link;

import static org.junit.Assert.assertEquals;
import static support.Backend.waitFor;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.android.youzhuan.activity.SplashActivity;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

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

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpiLinkTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aUpiLinkWithATypeOpensThatScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://open?type=game_detail&id=3"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving the BROWSABLE view intent through the package manager proves the manifest
        // routes the link to SplashActivity, not only that SplashActivity copes when started
        // directly.
        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        // Splash starts its next screen later, so the paused looper is run until an intent is
        // queued; peeking leaves it for the get below.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Nothing waits here, so MainActivity must have queued its starts by the end of setup().
        Intent opened = shadowOf(main).getNextStartedActivity();
        if (opened.getComponent() == null) { // the main screen asks for the phone permission first
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(GameDetailsV3Activity.class.getName(), opened.getComponent().getClassName());
        // The link's id=3 must arrive as the KEY_AD_ID string extra.
        assertEquals("3", opened.getStringExtra(GameDetailsV3Activity.KEY_AD_ID));
    }
}
