package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import app.device.identity.DeviceIds;
import com.android.youzhuan.activity.SplashActivity;
import com.android.youzhuan.application.YouzhuanApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.StubServer;
import support.Backend;
import support.Screens;

/**
 * The app's start command (README): runs the launcher activity under Robolectric against the backend stand-in,
 * follows each activity it starts up to the main screen, writes a PNG of each screen to target/screens/ and prints
 * the activities started. Run with {@code mvn -B -ntp test -Dtest=StartRunner}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner {
    static final String MAIN = "com.android.youzhuan.v2.activity.common.MainActivity";

    /** The activity the last run ended on. */
    static Activity shown;

    private static StubServer server;

    /** The stand-in runs before the app is made: the app's start-up asks it. */
    @BeforeClass
    public static void startTheStandIn() {
        server = Backend.start();
    }

    @AfterClass
    public static void stopTheStandIn() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        for (String name : run()) {
            System.out.println("started: " + name);
        }
    }

    /** Starts the launcher and follows the activities it starts until the main screen; returns their names. */
    static List<String> run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device keeps its android id in Settings.Secure and answers Settings.System reads of it from there; Robolectric
        // has none and doesn't forward, so the device gets one in both (and, as a new process, has read none yet).
        String androidId = String.format("%016x", new SecureRandom().nextLong());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        DeviceIds.clearImeiAndMeid();
        List<String> started = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (true) {
            started.add(activity.getClass().getName());
            Intent next = null;
            for (int i = 0; i < 40 && next == null; i++) {
                Thread.sleep(200);
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
                next = shadowOf(app).getNextStartedActivity();
            }
            Screens.save(activity, String.format("%02d-%s", started.size(), activity.getClass().getSimpleName()));
            if (next == null || activity.getClass().getName().equals(MAIN) || started.size() > 8) {
                shown = activity;
                return started;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
    }
}
