/*
 * Background task that encodes text as a square QR bitmap, saves it as a PNG in the public
 * Pictures directory and reports the saved path. doInBackground builds the image pixel by pixel
 * from the ZXing bit matrix, writes the file, asks the media scanner to index it and frees the
 * bitmap. The task framework then delivers the returned path to onSuccess, or a thrown error to
 * onFail, and each forwards to the optional callback.
 */
package app.cyratra.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import app.ui.activitystack.Logger2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeTask extends com.blankj.utilcode.util.ThreadUtils.SimpleTask {
    public final Context context;

    public final ImageCallback.Callback callback;

    public final String fileName;

    public final String content;
    public final int size;

    public QrCodeTask(String content, int size, String fileName, Context context, ImageCallback.Callback callback) {
        super();
        this.content = content;
        this.size = size;
        this.fileName = fileName;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        String text = content;
        int size = this.size;
        Map<EncodeHintType, Object> hints = cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.HINTS;
        Bitmap bitmap;
        try {
            BitMatrix bitMatrix = new MultiFormatWriter()
                    .encode(
                            text,
                            BarcodeFormat.QR_CODE,
                            size,
                            size,
                            hints
                    );
            // Pixels are stored row by row, so index = y * size + x; with size 3, module (x 2, y
            // 1) lands at index 5.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    boolean on = bitMatrix.get(x, y);
                    if (on) {
                        pixels[y * size + x] = 0xFF000000; // black
                    } else {
                        pixels[y * size + x] = 0xFFFFFFFF; // white
                    }
                }
            }
            // 位矩阵转 Bitmap（1 = 黑色，0 = 白色）
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // Offset 0 and stride size match that row-major layout, so the whole array is copied
            // in one call.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            bitmap = cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.addLogoToQRCode(bitmap, null);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        Logger2.logInfo("QRCODE width:" + (bitmap == null ? null : bitmap.getWidth()) + " height:" + (bitmap == null ? null : bitmap.getHeight()));
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(picturesDir, fileName + ".png");
        // 保存 Bitmap 到文件
        Intrinsics.checkNotNull(bitmap);
        Bitmap compose = bitmap;
        // PNG is lossless, so the quality value 80 does not change the output.
        BitmapSaver.saveBitmap(
                compose,
                file,
                Bitmap.CompressFormat.PNG,
                80,
                false
        );
        try {
            // 刷新媒体库，让系统相册立即看到新图
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file));
            context.sendBroadcast(mediaScanIntent);
        } catch (Exception ignored) {
        }
        // Recycling comes last because the bitmap must stay valid until it has been written.
        bitmap.recycle();
        return file.getAbsolutePath();
    }

    @Override
    public void onSuccess(Object s) {
        if (callback != null) {
            // The result is the absolute path string returned by doInBackground.
            callback.onSuccess((String) s);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        super.onFail(throwable);
        if (callback != null) {
            callback.onError();
        }
    }
}
