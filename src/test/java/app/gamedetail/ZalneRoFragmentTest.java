/*
 * Hosts the trailer fragment in a bare FragmentActivity with STATUS set in its arguments, and
 * waits for the empty-state text to become visible. It then advances a further second and checks
 * that the server received exactly one trailer request. This shows that showing the empty state
 * does not trigger more loads.
 */
package app.gamedetail;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.zalnero.ZalneRoFragment;
import server.StubServer;
import support.Backend;

/** One day of the trailer page (its rows wait in src/test/pending: they stop at a hidden colour string). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ZalneRoFragmentTest {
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
    public void aDayWithNoTrailersSaysSoAfterOneRequest() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZalneRoFragment fragment = new ZalneRoFragment();
        Bundle args = new Bundle();
        args.putInt("STATUS", 3);
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View empty = fragment.requireView().findViewById(R.id.tv_game_trailer_empty);
        Backend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The extra second gives any repeat request time to reach the server before the count is
        // checked.
        Backend.idle(1000);
        assertEquals(1, server.requests("v2/task/trailer"));
    }
}
