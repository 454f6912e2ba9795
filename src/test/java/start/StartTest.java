package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.youzhuan.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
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
    public void aFreshStartReachesTheMainScreenWithTheDeviceRegistered() throws Exception {
        List<String> started = StartRunner.run();
        assertEquals(SplashActivity.class.getName(), started.get(0));
        assertTrue(started.toString(), started.contains(StartRunner.MAIN));
        assertEquals(1, server.registeredDevices());
    }
}
