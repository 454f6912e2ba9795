package app.usercenter;

import static org.junit.Assert.assertNotNull;
import static support.Backend.waitFor;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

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
        waitFor(() -> nick.getText().length() > 0);
        info.findViewById(R.id.item_five).performClick();
        DialogFragment nickDialog = dialog(info, "ChangeNickNameDialog");
        ((EditText) nickDialog.getDialog().findViewById(R.id.et_nickname)).setText(" 小明同学 ");
        nickDialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "小明同学".contentEquals(nick.getText()));

        info.findViewById(R.id.item_three).performClick();
        DialogFragment genderDialog = dialog(info, "ChooseGendarDialog");
        genderDialog.getDialog().findViewById(R.id.layout_female).performClick();
        genderDialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        // the dialog closes only once the server has taken the gender
        waitFor(() -> genderDialog.getDialog() == null || !genderDialog.getDialog().isShowing());

        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView shown = again.findViewById(R.id.label_five);
        waitFor(() -> "小明同学".contentEquals(shown.getText()));
    }

    private static DialogFragment dialog(UserInfoActivity info, String tag) throws Exception {
        waitFor(() -> info.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment d = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(d.getDialog());
        return d;
    }
}
