/*
 * Checks that ShortcutDialog pins a game to the home screen. The dialog is given a model whose
 * image URL is served by the StubServer, and the test waits for that image to load. Tapping the
 * create button must then pin exactly one shortcut carrying the game's name and a router link, and
 * show the success toast.
 */
package deeplink.shortcut;

import static org.junit.Assert.assertEquals;
import static support.Backend.waitFor;

import android.app.Activity;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.cmcm.cmgame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.shortcut.ui.ShortcutDialog;
import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GameShortcutTest {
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
    public void theShortcutPromptPinsTheGameToTheHomeScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShortcutDialog dialog = new ShortcutDialog(activity);
        // The model is set straight on the public field before show(). It takes an image URL, a
        // label and a game id. It is written fully qualified because
        // android.content.pm.ShortcutInfo is imported.
        dialog.shortcutInfo = new app.shortcut.model.ShortcutInfo(server.baseUrl() + "static/game/7.png", "消消乐", "7");
        dialog.show();
        // The image arrives from the server later, so the click waits until bigImage holds a
        // drawable.
        waitFor(() -> dialog.bigImage.getDrawable() != null);

        dialog.findViewById(R.id.create_shortcut_btn).performClick();

        // Robolectric's ShortcutManager keeps the shortcuts requested for pinning, so this list
        // shows what the click asked for.
        List<ShortcutInfo> pinned = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("消消乐", pinned.get(0).getShortLabel().toString());
        // The model's game id "7" becomes game_id in the cfgame link, with launchFrom=shortcut.
        assertEquals("cfgame://game?game_id=7&launchFrom=shortcut", pinned.get(0).getIntent().getStringExtra("router"));
        assertEquals(activity.getString(R.string.cmgame_sdk_create_game_shortcut_create_success_tips),
                ShadowToast.getTextOfLatestToast());
    }
}
