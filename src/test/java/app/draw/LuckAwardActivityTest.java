/*
 * Covers the prize list (LuckAwardActivity) and the address form it opens (SaveAddressActivity),
 * against a StubServer with a user logged in for each test. Prizes are seeded on the server with
 * winAddressPrize before the list is built. Each test then waits for rows to load and drives the
 * dialogs and form by clicks. It checks labels, Intent extras, dialog images and scroll position.
 * waitFor comes from Backend and polls while draining the paused main looper.
 */
package app.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.activity.LuckAwardActivity;
import com.android.youzhuan.activity.SaveAddressActivity;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import support.Backend;
import support.Screens;

/** My prizes: a physical prize asks for a delivery address, which is saved with the prize. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LuckAwardActivityTest {
    private StubServer server;
    /**
     * The account id that logIn returns, used to seed prizes for that account.
     */
    private int user;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        user = Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theAddressOfAPhysicalPrizeIsSaved() throws Exception {
        // The returned turn id should reach the address form as its "turnID" extra.
        int turnId = server.winAddressPrize(user);
        ActivityController<LuckAwardActivity> c = Robolectric.buildActivity(LuckAwardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LuckAwardActivity.class)).setup();
        LuckAwardActivity awards = c.get();
        // Rows arrive asynchronously from the server, so the list is polled until the first one is
        // attached.
        waitFor(() -> awards.logRecyclerView.getChildCount() > 0);
        Button button = awards.logRecyclerView.getChildAt(0).findViewById(R.id.btn_award);
        assertEquals("填写地址", button.getText().toString());
        button.performClick();
        waitFor(() -> awards.dialog != null && awards.dialog.isShowing());
        // The consent box is ticked before the address row is tapped, in the order a user would.
        awards.dialog.findViewById(R.id.ll_check).performClick();
        awards.dialog.findViewById(R.id.tv_address).performClick();
        Intent started = shadowOf(awards).getNextStartedActivity();
        assertEquals(SaveAddressActivity.class.getName(), started.getComponent().getClassName());
        // The extra is a String, so the int turn id is converted before comparing.
        assertEquals(String.valueOf(turnId), started.getStringExtra("turnID"));

        SaveAddressActivity form = Robolectric.buildActivity(SaveAddressActivity.class, started).setup().get();
        form.nameEdit.setText("张三");
        form.phoneEdit.setText("13800000001");
        Screens.save(form, "input_address");
        // Screens.shown checks each view is actually visible on screen, not merely present.
        assertTrue(Screens.shown(form.backLayout, form.nameEdit, form.phoneEdit, form.addressText,
                form.detailAddressEdit, form.saveText));
        assertEquals("保存", form.saveText.getText().toString());
        // the region picker: a province, then its city, then its district
        waitFor(() -> form.regionList.size() > 0);
        form.addressText.performClick();
        pick(form, R.id.rv_province, "广东省");
        pick(form, R.id.rv_city, "广州市");
        pick(form, R.id.rv_area, "天河区");
        // The three picked names are joined with single spaces.
        assertEquals("广东省 广州市 天河区", form.addressText.getText().toString());
        form.detailAddressEdit.setText("体育西路1号");
        form.saveText.performClick();
        // A successful save shows the form's own result dialog.
        waitFor(() -> form.dialog != null && form.dialog.isShowing());
        assertEquals("地址保存成功", ((TextView) form.dialog.findViewById(R.id.tv_des)).getText().toString());
        // its close control shows, and closes the popup and the form
        View close = form.dialog.findViewById(R.id.iv_luck_colse);
        waitFor(() -> Screens.shown(close));
        Screens.save(form.dialog.getWindow().getDecorView(), "address_saved");
        close.performClick();
        assertFalse(form.dialog.isShowing());
        // One click on close both dismisses the popup and finishes the form.
        assertTrue(form.isFinishing());

        // A pause and resume makes the list reload, after which the first row's button shows the
        // label for an address already saved.
        c.pause().resume();
        waitFor(() -> awards.logRecyclerView.getChildCount() > 0 && "查看地址".equals(
                ((Button) awards.logRecyclerView.getChildAt(0).findViewById(R.id.btn_award)).getText().toString()));
    }

    @Test
    public void theTermsBoxShowsTheConsentGivenInAnEarlierAddressDialog() throws Exception {
        server.winAddressPrize(user);
        LuckAwardActivity awards = Robolectric.buildActivity(LuckAwardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LuckAwardActivity.class)).setup().get();
        waitFor(() -> awards.logRecyclerView.getChildCount() > 0);
        Button button = awards.logRecyclerView.getChildAt(0).findViewById(R.id.btn_award);
        button.performClick();
        waitFor(() -> awards.dialog != null && awards.dialog.isShowing());
        awards.dialog.findViewById(R.id.ll_check).performClick();
        awards.dialog.findViewById(R.id.iv_luck_colse).performClick();
        // The old dialog is kept so the wait below can tell a new dialog from it.
        AlertDialog first = awards.dialog;
        button.performClick();
        // Each tap on the button builds a new dialog instance.
        waitFor(() -> awards.dialog != first && awards.dialog.isShowing());
        assertTrue(awards.loading);
        // The bitmaps are compared pixel by pixel with sameAs against the agree icon, showing that
        // the ticked state carried over from the first dialog.
        Bitmap shown = ((BitmapDrawable) awards.dialog.findViewById(R.id.iv_check).getBackground()).getBitmap();
        assertTrue(shown.sameAs(((BitmapDrawable) awards.getDrawable(R.mipmap.luck_agree_icon)).getBitmap()));
    }

    @Test
    public void theNextPageOfPrizesIsAddedBelowWhereTheListWas() throws Exception {
        // With 21 prizes, the first page holds 20 and the 21st comes only with the next page.
        for (int i = 0; i < 21; i++) {
            server.winAddressPrize(user);
        }
        LuckAwardActivity awards = Robolectric.buildActivity(LuckAwardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LuckAwardActivity.class)).setup().get();
        RecyclerView list = awards.logRecyclerView;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        // Scrolls to the last loaded row and waits until no further downward scroll is possible,
        // so the pull-up starts at the list's end.
        waitFor(() -> !list.canScrollVertically(1));
        // Pulling up the refresh layout asks for the next page.
        Screens.pullUp(awards.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        // Lets pending layout work run before the position is read.
        Backend.idle(500);
        // the list stays at its end, where the 21st prize now follows
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    /** Taps the region of that name in the picker's list, once the list shows it. */
    private static void pick(SaveAddressActivity form, int listId, String name) throws Exception {
        // The region lists live in the form's picker dialog.
        RecyclerView list = form.dialog.findViewById(listId);
        waitFor(() -> list.getChildCount() > 0 && list.isShown());
        Screens.save(form.dialog.getWindow().getDecorView(), "region_picker_" + name);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares the name directly with the CharSequence from getText.
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_cityName)).getText())) {
                // Both the matched row and the last attached row must be on screen.
                assertTrue(Screens.shown(row, list.getChildAt(list.getChildCount() - 1)));
                row.performClick();
                return;
            }
        }
        // Only rows currently attached as children are searched, so a region scrolled out of view
        // also ends up here.
        throw new AssertionError("no region " + name);
    }
}
