package app.gamedetail;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.android.youzhuan.v2.activity.gamedetail.GameBundleActivity;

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

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GameBundleActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCollectionOpensWithItsGames() throws Exception {
        // as GameBundleActivity.startWithTemplate(context, 3, 2, "高额奖励") builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameBundleActivity.class);
        intent.putExtra("template_id", 3);
        intent.putExtra("title_name", "高额奖励");
        intent.putExtra("collection_id", 2);
        GameBundleActivity activity = Robolectric.buildActivity(GameBundleActivity.class, intent).setup().get();

        waitFor(() -> activity.getGameAdapter().getData().size() == 3);
        assertEquals(3, activity.getGameAdapter().getItemCount());
    }

}
