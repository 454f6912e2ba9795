/*
 * Covers the account-security page against a stub server where phone 13800000005 is signed in
 * before every test. The tests cover real-name ID verification and its refusal handling, changing
 * the bound phone, and unbinding a bound Alipay account. Each flow taps a row of the page's
 * MenuBinding and builds the started activity from the recorded intent. waitFor awaits
 * asynchronous loads, toasts and finishing activities. Screenshots are saved and layout order is
 * checked at the fixed screen qualifiers.
 */
package app.login;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.activitystack.ClickUtils;
import app.ui.binding.MenuBinding;
import app.ui.binding.SearchFormBinding;
import app.ui.binding.TipDialogBinding;
import com.android.youzhuan.activity.BindPhoneActivity;
import com.android.youzhuan.activity.MineCollectionActivity;
import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.user.AccountSecurityActivity;
import com.android.youzhuan.v2.activity.user.VerifyIdCardActivity;
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog;
import com.zw.youpai.R;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import support.Backend;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountSecurityActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(server, "13800000005");
        // Clearing ClickUtils.clickTimes after the sign-in gives each test an empty click record;
        // later taps on a view already tapped clear it again first.
        ClickUtils.clickTimes.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theIdCardIsVerifiedOnceAndAShortNumberIsRefused() throws Exception {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        // Waits until idCardBound reads false, the state of a user with no verified ID.
        waitFor(() -> !security.idCardBound);
        ((MenuBinding) security.getBinding()).rowTwo.performClick();
        Intent intent = shadowOf(security).getNextStartedActivity();
        VerifyIdCardActivity verify = Robolectric.buildActivity(VerifyIdCardActivity.class, intent).setup().get();
        SearchFormBinding form = (SearchFormBinding) verify.getBinding();
        waitFor(() -> Screens.shown(form.titleBar.getRoot(), form.valueInput, form.nameInput, form.labelOne, form.labelTwo));
        Screens.save(verify, "verify_id_card");
        // top to bottom: title bar, name, ID, privacy text, submit
        View[] order = {form.titleBar.getRoot(), form.valueInput, form.nameInput, form.labelOne, form.labelTwo};
        // Each pass compares neighbours in screen coordinates: the upper view's top plus its
        // height must not pass the lower view's top. A failure reports the index, for example 2
        // when the name field overlaps the ID field.
        for (int i = 1; i < order.length; i++) {
            int[] above = new int[2];
            int[] below = new int[2];
            order[i - 1].getLocationOnScreen(above);
            order[i].getLocationOnScreen(below);
            assertTrue(i + "", above[1] + order[i - 1].getHeight() <= below[1]);
        }
        // Despite their names, valueInput takes the name and nameInput takes the ID number.
        form.valueInput.setText("张三丰");
        // A 14-digit number is refused on the field itself: the error is asserted right after the
        // tap, with no wait for the server.
        form.nameInput.setText("11010119900307");
        form.labelTwo.performClick();
        assertEquals("身份证号格式错误", form.nameInput.getError().toString());

        // An 18-digit number passes, and the page finishes with the success toast.
        form.nameInput.setText("110101199003070011");
        form.labelTwo.performClick();
        waitFor(verify::isFinishing);
        assertEquals("实名认证成功!", ShadowToast.getTextOfLatestToast());

        AccountSecurityActivity again = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        waitFor(() -> again.idCardBound && ((MenuBinding) again.getBinding()).labelOne.length() > 0);
        // The click record is cleared before row two is tapped again; with the ID bound, the tap
        // only shows a toast that the binding can't be changed.
        ClickUtils.clickTimes.clear();
        ((MenuBinding) again.getBinding()).rowTwo.performClick();
        assertEquals("身份信息绑定后不可修改！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterARefusedSubmissionTheNextIsWarnedAboutAndOnlyItsConfirmSubmits() throws Exception {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        waitFor(() -> !security.idCardBound);
        ((MenuBinding) security.getBinding()).rowTwo.performClick();
        VerifyIdCardActivity verify = Robolectric.buildActivity(VerifyIdCardActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        SearchFormBinding form = (SearchFormBinding) verify.getBinding();
        form.valueInput.setText("张三丰");
        // 16 digits pass the page's length check; the stand-in refuses them
        form.nameInput.setText("1101011990030700");
        form.labelTwo.performClick();
        // The server's refusal arrives as a toast with the same format-error text.
        waitFor(() -> "身份证号格式错误".equals(ShadowToast.getTextOfLatestToast()));

        form.nameInput.setText("110101199003070011");
        // Tap 0 shows the warning and cancels it, which must send no new certification request;
        // tap 1 shows it again and confirms, which submits and finishes the page.
        for (int tap = 0; tap < 2; tap++) {
            ClickUtils.clickTimes.clear();
            form.labelTwo.performClick();
            waitFor(() -> verify.getSupportFragmentManager().findFragmentByTag("VerifyIdCardWarningDialog") != null);
            Dialog warning = ((DialogFragment) verify.getSupportFragmentManager()
                    .findFragmentByTag("VerifyIdCardWarningDialog")).requireDialog();
            TextView message = warning.findViewById(R.id.tv_subtitle);
            waitFor(() -> Screens.shown(warning.findViewById(R.id.tv_title), message,
                    warning.findViewById(R.id.tv_cancel), warning.findViewById(R.id.tv_confirm)));
            // The warning repeats the earlier refusal's message.
            assertTrue(message.getText().toString().contains("身份证号格式错误"));
            if (tap == 0) {
                Screens.save(warning.getWindow().getDecorView(), "id_card_warning");
                // The request count taken before the cancel is compared with the count after the
                // dialog is gone.
                int submissions = server.requests("v2/user/certification");
                warning.findViewById(R.id.tv_cancel).performClick();
                waitFor(() -> verify.getSupportFragmentManager().findFragmentByTag("VerifyIdCardWarningDialog") == null);
                assertEquals(submissions, server.requests("v2/user/certification"));
            } else {
                warning.findViewById(R.id.tv_confirm).performClick();
            }
        }
        waitFor(verify::isFinishing);
        assertEquals("实名认证成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBoundPhoneChangesToAFreeNumberButNotToATakenOneNorWithAWrongCode() throws Exception {
        // Signing in with 13800000006 first makes that number taken; the second sign-in makes
        // 13800000005 the current user again.
        Backend.logIn(server, "13800000006");
        int user = Backend.logIn(server, "13800000005");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        waitFor(() -> security.cellInfo != null);
        ((MenuBinding) security.getBinding()).rowThree.performClick();
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        // Opened from row three for a signed-in user, the bind page runs in update mode.
        assertEquals("update", page.mode);

        page.phoneEdit.setText("13800000006");
        page.getCodeButton.performClick();
        // A taken number is refused when the code is requested.
        waitFor(() -> "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));

        page.phoneEdit.setText("13800000007");
        page.getCodeButton.performClick();
        waitFor(() -> server.lastSmsCode("13800000007") != null);
        // Appending 9 makes the code wrong, for example 1234 becomes 12349, so the submit must
        // fail with the wrong-or-expired toast.
        page.smsCodeEdit.setText(server.lastSmsCode("13800000007") + "9");
        page.findViewById(R.id.btn_bind_submit).performClick();
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        page.smsCodeEdit.setText(server.lastSmsCode("13800000007"));
        page.findViewById(R.id.btn_bind_submit).performClick();
        waitFor(page::isFinishing);
        // The token still belongs to the same user, and a fresh security page shows the new number
        // masked as 138****0007, keeping the first three and last four digits.
        assertEquals(user, server.userIdOfToken(YouzhuanApplication.token));
        AccountSecurityActivity again = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        waitFor(() -> "138****0007".equals(again.cellInfo));
    }

    @Test
    public void aBoundAlipayAccountShowsTheRebindNoticeAndIsUnbound() throws Exception {
        // Posting an Alipay auth code as the user binds an account before the page opens.
        Backend.postAsUser(server, "v2/alipay/relation/getaliuserinfo", new FormBody.Builder().add("auth_code", "a1").build());
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        ((MenuBinding) security.getBinding()).rowOne.performClick();
        MineCollectionActivity page = Robolectric.buildActivity(MineCollectionActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        waitFor(() -> page.alipayUnbindText.getVisibility() == View.VISIBLE);
        Screens.save(page, "account_binding");
        assertTrue(Screens.shown(page.backLayout, page.titleText, page.alipayBoundLayout, page.alipayRebindText,
                page.alipayUnbindText, page.noWechatBindText, page.wechatBindText));

        page.alipayRebindText.performClick();
        // The rebind notice is a plain Dialog found through ShadowDialog, while the unbind
        // confirmation below is a fragment looked up by its tag.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        Screens.save(notice.getWindow().getDecorView(), "account_binding_notice");
        assertTrue(Screens.shown(notice.findViewById(R.id.tv_des), notice.findViewById(R.id.iv_close),
                notice.findViewById(R.id.btn_cancel), notice.findViewById(R.id.btn_ok)));
        assertEquals("取消", ((TextView) notice.findViewById(R.id.btn_cancel)).getText().toString());
        assertEquals("确定", ((TextView) notice.findViewById(R.id.btn_ok)).getText().toString());
        assertEquals("解绑后需要重新绑定才能提现到该账户，确定解绑吗？",
                ((TextView) notice.findViewById(R.id.tv_des)).getText().toString());
        // Cancelling closes the notice at once, with no wait.
        notice.findViewById(R.id.btn_cancel).performClick();
        assertFalse(notice.isShowing());

        page.alipayUnbindText.performClick();
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("SimpleActionDialog") != null);
        SimpleActionDialog confirm = (SimpleActionDialog) page.getSupportFragmentManager().findFragmentByTag("SimpleActionDialog");
        ((TipDialogBinding) confirm.getBinding()).tvCancel.performClick();
        // Once the account is unbound, the bind link shows and the bound layout is gone.
        waitFor(() -> page.alipayBindText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.alipayBoundLayout.getVisibility());
    }
}
