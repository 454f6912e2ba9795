// Stand-in for BGAQRCode-Android's zxing module (not served here): only the members this app calls.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** QR code helpers over zxing core. */
public final class QRCodeEncoder {

    /** UTF-8 text, high error correction (room for a logo), no quiet-zone margin. */
    public static final Map<EncodeHintType, Object> HINTS = new EnumMap<>(EncodeHintType.class);

    static {
        HINTS.put(EncodeHintType.CHARACTER_SET, "utf-8");
        HINTS.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        HINTS.put(EncodeHintType.MARGIN, 0);
    }

    private QRCodeEncoder() {
    }

    /**
     * Draws logo at the centre of src, scaled to a fifth of its width, on a copy. Returns src itself
     * when there is no logo, and null when src is null.
     */
    public static Bitmap addLogoToQRCode(Bitmap src, Bitmap logo) {
        if (src == null || logo == null) {
            return src;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (srcWidth == 0 || srcHeight == 0 || logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        int targetWidth = srcWidth / 5;
        int targetHeight = targetWidth * logoHeight / logoWidth;
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int left = (srcWidth - targetWidth) / 2;
        int top = (srcHeight - targetHeight) / 2;
        canvas.drawBitmap(logo, null, new Rect(left, top, left + targetWidth, top + targetHeight), null);
        return result;
    }
}
