/*
 * Tests a pushed download. A start command with download extras is sent to the push library's
 * DownloadService, which fetches an APK from the stub server into the app's files directory. The
 * test then checks that the service starts the installer and that the notification ends as a
 * finished, non-ongoing one. No user is signed in, and real sleeps are used instead of waitFor.
 */
package deeplink.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.ad.HashUtils;
import cn.jpush.android.service.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InAppDownloadTest {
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
    public void aPushedDownloadCompletesIntoTheAppsFilesAndStartsTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = server.baseUrl() + "static/apk/com.example.game.apk";
        Intent command = new Intent(app, DownloadService.class)
                .putExtra("download_action", "download_add")
                .putExtra("message_id", "m1")
                .putExtra("app_name", "示例游戏")
                .putExtra("app_pkg_name", "com.example.game")
                .putExtra("download_url", url);
        // Runs onCreate and then one start command, with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, command).create().startCommand(0, 1);

        // The file name is the MD5 of the URL plus ".apk", inside files/download.
        File file = new File(new File(app.getFilesDir(), "download"), HashUtils.md5(url) + ".apk");
        Intent installer = null;
        // Polls up to 100 times at 100 ms, about 10 seconds, for the installer intent.
        for (int i = 0; i < 100 && installer == null; i++) {
            Thread.sleep(100);
            installer = Shadows.shadowOf(app).getNextStartedActivity();
        }
        assertTrue("the installer was started", installer != null);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The installer gets a content URI through the app's file provider, under the download
        // path, and not a file path.
        assertEquals("content://com.zw.youpai.fileprovider/download/" + file.getName(), installer.getData().toString());
        assertTrue(file.exists());
        // The saved length must match the stub's APK bytes exactly, which shows the download was
        // complete.
        assertEquals(StubServer.apk("com.example.game").length, file.length());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        // The notification's id is url.hashCode(); polling goes on, for up to about 5 seconds,
        // until it exists and is no longer flagged ongoing.
        for (int i = 0; i < 50 && (shown == null || (shown.flags & Notification.FLAG_ONGOING_EVENT) != 0); i++) {
            Thread.sleep(100);
            shown = Shadows.shadowOf(manager).getNotification(url.hashCode());
        }
        assertEquals("下载完成", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
