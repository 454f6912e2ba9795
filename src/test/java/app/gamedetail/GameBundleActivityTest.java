/*
 * Opens the collection page with the extras that startWithTemplate sets, then waits for the stub
 * server's three games to be in the adapter and drawn as rows. It then saves a screenshot and
 * checks that the back button, the title and the first and last rows are visible. Native graphics
 * mode and the fixed 360x640dp xhdpi screen make both the saved image and the visibility check
 * depend on real layout.
 */
package app.gamedetail;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.v2.activity.gamedetail.GameBundleActivity;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import support.Backend;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        // These extra keys must match what GameBundleActivity reads. The three games expected
        // below come from the stub server's answer for this collection.
        intent.putExtra("template_id", 3);
        intent.putExtra("title_name", "高额奖励");
        intent.putExtra("collection_id", 2);
        GameBundleActivity activity = Robolectric.buildActivity(GameBundleActivity.class, intent).setup().get();

        // The data count is checked first, then getItemCount, so the adapter exposes exactly the
        // three loaded items with no header or footer items.
        waitFor(() -> activity.getGameAdapter().getData().size() == 3);
        assertEquals(3, activity.getGameAdapter().getItemCount());
        // the title, then the games one under another
        RecyclerView list = activity.findViewById(R.id.rv_game_list);
        // Having three items in the adapter does not mean three rows are laid out. Waiting for
        // three child views makes getChildAt(2) non-null for the check below.
        waitFor(() -> list.getChildCount() == 3);
        Screens.save(activity, "game_bundle");
        assertTrue(Screens.shown(activity.findViewById(R.id.layout_back), activity.findViewById(R.id.tv_title),
                list.getChildAt(0), list.getChildAt(2)));
    }

}
