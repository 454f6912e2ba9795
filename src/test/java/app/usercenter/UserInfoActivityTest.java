/*
 * Tests profile editing on the user info screen against the stub server. Nickname and gender are
 * changed through dialog fragments found by tag, and the nickname is checked on a freshly built
 * second screen. The user name and the inviter code are each entered through a plain dialog and
 * may be set only once. Further taps give a refusal toast instead of a dialog. The inviter test
 * signs in a second number after setUp, so the first user can act as the inviter.
 */
package app.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static support.Backend.waitFor;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.android.youzhuan.application.YouzhuanApplication;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserInfoActivityTest {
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
    public void aNewNicknameAndGenderAreSavedAndTheNicknameShowsAfterReopening() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView nick = info.findViewById(R.id.label_five);
        // The edit waits for the first profile load to show, so that load cannot land after the
        // change.
        waitFor(() -> nick.getText().length() > 0);
        info.findViewById(R.id.item_five).performClick();
        DialogFragment nickDialog = dialog(info, "ChangeNickNameDialog");
        ((EditText) nickDialog.getDialog().findViewById(R.id.et_nickname)).setText(" 小明同学 ");
        nickDialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        // Surrounding spaces are trimmed: " 小明同学 " is shown as "小明同学".
        waitFor(() -> "小明同学".contentEquals(nick.getText()));

        info.findViewById(R.id.item_three).performClick();
        // The tag is the dialog's tag as registered, spelled as it stands.
        DialogFragment genderDialog = dialog(info, "ChooseGendarDialog");
        genderDialog.getDialog().findViewById(R.id.layout_female).performClick();
        genderDialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        // the dialog closes only once the server has taken the gender
        waitFor(() -> genderDialog.getDialog() == null || !genderDialog.getDialog().isShowing());

        // A newly built activity loads the profile again from the server, so the name here proves
        // it was stored there and not only shown on the first screen.
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView shown = again.findViewById(R.id.label_five);
        waitFor(() -> "小明同学".contentEquals(shown.getText()));
    }

    @Test
    public void aNewUserChoosesAUserNameOnce() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // isAccountEmpty turns true once the loaded profile has no user name, which is the state
        // that lets the row open its dialog.
        waitFor(() -> info.isAccountEmpty);
        info.findViewById(R.id.item_six).performClick();
        // The user name dialog is a plain Dialog, so it is taken from ShadowDialog rather than
        // found by fragment tag.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_account)).setText("player_1");
        dialog.findViewById(R.id.btn_ok).performClick();
        TextView shown = info.findViewById(R.id.label_six);
        waitFor(() -> "player_1".contentEquals(shown.getText()));

        info.findViewById(R.id.item_six).performClick();
        // Once a name is set, a second tap gives only the refusal toast.
        assertEquals("用户名不可修改！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewUserEntersTheInvitersCodeOnceAndTheInviterEarns() throws Exception {
        // The first user's id becomes the invite code; their gold is read before the second
        // sign-in so the reward can be measured.
        int inviter = YouzhuanApplication.userId;
        long inviterGold = server.goldOf(inviter);
        // From here on, the screen acts for the second number's user.
        Backend.logIn(server, "13800000002");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Wait until the loaded profile shows no inviter, so the dialog can open.
        waitFor(() -> !info.hasRecomUser);

        // An empty code is refused at once with a toast, without a wait.
        enterInviter(info, "");
        assertEquals("请填写邀请人ID！", ShadowToast.getTextOfLatestToast());
        // An unknown code goes to the server and its refusal arrives later, so that toast is
        // awaited.
        enterInviter(info, "99999");
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        enterInviter(info, String.valueOf(inviter));
        waitFor(() -> info.hasRecomUser);
        // A valid code credits the inviter 2000 gold on the server.
        assertEquals(inviterGold + 2000, server.goldOf(inviter));

        info.findViewById(R.id.item_four).performClick();
        assertEquals("您已有邀请人，不能进行修改哦！", ShadowToast.getTextOfLatestToast());
    }

    /** Taps 邀请人, types the code and confirms. */
    private static void enterInviter(UserInfoActivity info, String code) {
        info.findViewById(R.id.item_four).performClick();
        // The inviter dialog is an androidx AlertDialog, matching this file's import.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_inviteID)).setText(code);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    /**
     * The dialog fragment is shown through a fragment transaction that runs later on the looper,
     * so its tag is awaited before the fragment and its dialog are read.
     */
    private static DialogFragment dialog(UserInfoActivity info, String tag) throws Exception {
        waitFor(() -> info.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment d = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(d.getDialog());
        return d;
    }
}
