/*
 * A Glide transformation that returns a greyscale copy of a bitmap, drawn at the source's own size
 * through a zero-saturation colour matrix. Its disk-cache key is a fixed byte string, so greyscale
 * results are cached apart from untransformed images.
 */
package app.cyratra.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class GreyscaleTransformation extends BitmapTransformation {
    /**
     * Built once from a fixed string encoded with Glide's Key.CHARSET. Every instance feeds these
     * same bytes into the cache key, so all instances share one cache identity.
     */
    public static final byte[] ID_BYTES;

    static {
        Charset CHARSET = Key.CHARSET;
        byte[] bytes = "com.android.youzhuan.utils.GlideGreyTransform".getBytes(CHARSET);
        ID_BYTES = bytes;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // draw the source into a new bitmap with zero saturation
        Bitmap bitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns each pixel into a weighted grey of its red, green and blue values and
        // leaves alpha as it was.
        matrix.setSaturation(0.0F);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        // outWidth and outHeight are ignored. The result is a freshly allocated bitmap the size of
        // the source, not one taken from the pool.
        new Canvas(bitmap).drawBitmap(toTransform, 0.0F, 0.0F, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
