/*
 * Likes a game through the stub backend, then follows the mine tab's service list into the
 * collection screen and checks that the liked game is its first row. The collection activity is
 * built from the intent that the service tap started. Both lists are measured and laid out by hand
 * before their holders are read.
 */
package app.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.user.MyCollectionActivity;
import com.zw.youpai.R;

import okhttp3.FormBody;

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
public class MyCollectionActivityTest {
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

    /**
     * Gives a view a 720x1280 layout pass, which Robolectric does not run here on its own, so
     * RecyclerView positions get bound holders.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    @Test
    public void aLikedGameShowsInMyCollection() throws Exception {
        // is_like=1 for ad 101 puts that game into the user's collection on the server before any
        // screen opens.
        Backend.postAsUser(server, "v2/task/collect/update", new FormBody.Builder().add("ad_id", "101").add("is_like", "1").build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB, "mine");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // EXTRA_TAB set to mine makes MainActivity show the page added under the tag mine, which
        // is read back here.
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("mine");
        RecyclerView services = page.requireView().findViewById(R.id.rv_service_list);
        // The service entries come from the server, so the list starts out empty.
        waitFor(() -> services.getAdapter().getItemCount() > 0);
        layOut(services);
        // the third service is 我的收藏
        services.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCollectionActivity.class.getName(), started.getComponent().getClassName());

        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class, started).setup().get();
        // The collection loads asynchronously, so position 0 is read only once data has arrived.
        waitFor(() -> !activity.adapter.getData().isEmpty());
        RecyclerView list = activity.findViewById(R.id.rv_collection);
        layOut(list);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_game_name);
        // 星河征途 is the name the stub server gives ad 101, the liked game.
        assertEquals("星河征途", name.getText().toString());
    }
}
