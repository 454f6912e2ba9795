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

        Bitmap poster = BitmapFactory.decodeFile(activity.posterPaths.get(0));
        int[] pixels = new int[poster.getWidth() * poster.getHeight()];
        poster.getPixels(pixels, 0, poster.getWidth(), 0, 0, poster.getWidth(), poster.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), pixels)))).getText();
        assertEquals(server.baseUrl() + "static/page/invite.html?inviter_id=" + userId, text);
    }
}
