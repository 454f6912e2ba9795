package app.invite;

import static support.Backend.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.youzhuan.v2.activity.invite.InvitePosterV2Activity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvitePosterV2ActivityTest {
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
    public void thePostersCarryAQrCodeOfTheUsersShareLink() throws Exception {
        int userId = Backend.logIn(server, "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitePosterV2Activity.class)
                .putExtra("ACTIVITY_ID", "1");
        InvitePosterV2Activity activity = Robolectric.buildActivity(InvitePosterV2Activity.class, intent).setup().get();
        waitFor(() -> activity.posterAdapter.getCount() == 3);

        // the poster is written in the background: wait until its QR code reads
        waitFor(() -> qrText(activity.posterPaths.get(0)) != null);
        String text = qrText(activity.posterPaths.get(0));
        assertEquals(server.baseUrl() + "static/page/invite.html?inviter_id=" + userId, text);
    }

    private static String qrText(String path) {
        Bitmap poster = BitmapFactory.decodeFile(path);
        if (poster == null) {
            return null;
        }
        int[] pixels = new int[poster.getWidth() * poster.getHeight()];
        poster.getPixels(pixels, 0, poster.getWidth(), 0, 0, poster.getWidth(), poster.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
