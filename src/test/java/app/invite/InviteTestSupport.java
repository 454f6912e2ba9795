package app.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import androidx.recyclerview.widget.RecyclerView;

import app.invite.ui.fragment.InviteV2Fragment;
import app.ui.binding.FormBinding2;
import com.android.youzhuan.application.YouzhuanApplication;
import app.ui.binding.HomePageBinding;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.android.youzhuan.v2.dialog.invite.InviteChooseDialog;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zw.youpai.R;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.ui.binding.LinearGroupBinding;
import server.StubServer;

/** What the invite tests share: a friend signing up with an inviter's id, the invite tab opened by taps, QR codes read. */
final class InviteTestSupport {
    private InviteTestSupport() {
    }

    /** A second phone signs up with the inviter's id, as the invite link's landing page does. */
    static void registerInvitedBy(StubServer server, int inviterId, String phone) throws Exception {
        post(server, "v2/auth/sms/sendcode", new FormBody.Builder().add("mobile", phone).build());
        post(server, "v2/login", new FormBody.Builder().add("mobile", phone).add("auth_code", server.lastSmsCode(phone))
                .add("inviter_id", String.valueOf(inviterId)).build());
    }

    private static void post(StubServer server, String path, FormBody body) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).post(body).build())
                .execute()) {
            assertTrue(JsonParser.parseString(response.body().string()).isJsonObject());
        }
    }

    /** Opens the main screen and taps the bottom bar's 邀请 once the invite state is in. */
    static MainActivity openInviteTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapInviteTab(activity);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("invite") != null);
        return activity;
    }

    /** Taps the bottom bar's 邀请 once the invite state is in. */
    static void tapInviteTab(MainActivity activity) throws Exception {
        RecyclerView bar = activity.findViewById(R.id.rv_main_navi);
        waitFor(() -> activity.getInviteInfo() != null && bar.findViewHolderForAdapterPosition(3) != null);
        bar.findViewHolderForAdapterPosition(3).itemView.performClick();
    }

    /** Signs in with an SMS code on the login page [login] opens, and hands what it starts back to the main screen; gives the user id. */
    static int smsLogin(StubServer server, ActivityController<MainActivity> main, Intent login, String phone) throws Exception {
        main.pause();
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        FormBinding2 form = (FormBinding2) page.getBinding();
        form.rowFour.phoneEdit.setText(phone);
        form.rowThree.getCodeButton.performClick();
        waitFor(() -> server.lastSmsCode(phone) != null && !form.rowThree.getCodeButton.isEnabled());
        form.rowThree.phoneCodeInput.setText(server.lastSmsCode(phone));
        form.checkBox.setChecked(true);
        form.labelText.performClick();
        waitFor(page::isFinishing);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main.newIntent(next).resume();
        return server.userIdOfToken(YouzhuanApplication.token);
    }

    /** The picture a share chooser sends. */
    static Bitmap sharedPicture(Context context, Intent chooser) throws Exception {
        Uri picture = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = context.getContentResolver().openInputStream(picture)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The invite page of the tab opened by {@link #openInviteTab()}. */
    static HomePageBinding invitePage(MainActivity activity) {
        return (HomePageBinding) ((InviteV2Fragment) activity.getSupportFragmentManager().findFragmentByTag("invite")).getBinding();
    }

    /** Taps 立即邀请 and gives the rows of the share chooser. */
    static LinearGroupBinding shareRows(MainActivity activity) throws Exception {
        invitePage(activity).secondFrame.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("InviteChooseDialog") != null);
        return ((InviteChooseDialog) activity.getSupportFragmentManager().findFragmentByTag("InviteChooseDialog")).getBinding();
    }

    /** The text of the QR code in the picture, or null when none reads. */
    static String qrText(Bitmap picture) {
        if (picture == null) {
            return null;
        }
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
