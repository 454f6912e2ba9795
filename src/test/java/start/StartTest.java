package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Backend.waitFor;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import app.cyratra.utils.MsaIdHelper;
import auth.core.util.OaidStorage;
import cache.ConfigJsonCache;
import cache.ConfigStore;
import com.android.youzhuan.activity.SplashActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.List;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    private static StubServer server;

    /** The stand-in runs before the app is made (its start-up asks it); the cloud config is empty, as in a new process. */
    @BeforeClass
    public static void setUp() {
        server = Backend.start();
        ConfigStore.instance = null;
    }

    @AfterClass
    public static void tearDown() {
        server.stop();
    }

    @Test
    public void aFreshStartReachesTheMainScreenWithTheDeviceRegisteredAndTheGuestRedPacket() throws Exception {
        List<String> started = StartRunner.run();
        assertEquals(SplashActivity.class.getName(), started.get(0));
        assertTrue(started.toString(), started.contains(StartRunner.MAIN));
        assertEquals(1, server.registeredDevices());
        FragmentActivity main = (FragmentActivity) StartRunner.shown;
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("RedPacketGetDialog") != null);

        // the start-up's inits: MSA was asked for the OAID (it has none without the app's certificate) and register
        // sent its answer, the cloud config is what the stand-in serves, the one-key login module keeps its app id
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(MsaIdHelper.initTime > 0);
        assertEquals(Collections.singletonList(""), server.registeredDevicesField("oaid"));
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "xyx_sdk/config/cloud").build()).execute()) {
            JSONObject served = new JSONObject(response.body().string()).getJSONArray("data").getJSONObject(0);
            assertEquals(served.getJSONObject("key_value").toString(),
                    ConfigJsonCache.getJson(served.getInt("func_type"), served.getString("section")).toString());
        }
        assertEquals("YOUR_SHANYAN_APP_ID", OaidStorage.getString(app, "appId", null));
    }
}
