package app.invite;

import static org.junit.Assert.assertTrue;
import static support.Backend.waitFor;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import app.invite.ui.fragment.InviteV2Fragment;
import app.ui.binding.HomePageBinding;
import com.android.youzhuan.v2.activity.common.MainActivity;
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
        RecyclerView bar = activity.findViewById(R.id.rv_main_navi);
        waitFor(() -> activity.getInviteInfo() != null && bar.findViewHolderForAdapterPosition(3) != null);
        bar.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("invite") != null);
        return activity;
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
