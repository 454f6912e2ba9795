package deeplink.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import android.app.Application;

import cn.jpush.android.ad.HashUtils;
import cn.jpush.android.download.InAppDownloadServiceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        Bundle bundle = new Bundle();
        bundle.putString("download_action", "download_add");
        bundle.putString("message_id", "m1");
        bundle.putString("app_name", "示例游戏");
        bundle.putString("app_pkg_name", "com.example.game");
        bundle.putString("download_url", url);
        InAppDownloadServiceHelper.getInstance(app).handleStartCommand(bundle);

        File file = new File(new File(app.getFilesDir(), "download"), HashUtils.md5(url) + ".apk");
        Intent installer = null;
        for (int i = 0; i < 100 && installer == null; i++) {
            Thread.sleep(100);
            installer = Shadows.shadowOf(app).getNextStartedActivity();
        }
        assertTrue("the installer was started", installer != null);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertTrue(file.exists());
        assertEquals(StubServer.apk("com.example.game").length, file.length());
    }
}
