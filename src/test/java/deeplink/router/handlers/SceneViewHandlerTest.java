/*
 * Checks which refresh_card links SceneViewHandler.matches accepts, under Robolectric so
 * android.net.Uri parses real URIs.
 */
package deeplink.router.handlers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneViewHandlerTest {

    @Test
    public void matchesOnlyWhenSceneAndViewIdAreBothGiven() {
        SceneViewHandler handler = new SceneViewHandler();
        assertTrue(handler.matches(Uri.parse("upi://refresh_card?scene=home&view_id=7")));
        assertFalse(handler.matches(Uri.parse("upi://refresh_card?scene=home")));
        // An empty scene value is rejected just like a missing one.
        assertFalse(handler.matches(Uri.parse("upi://refresh_card?scene=&view_id=7")));
    }
}
