/*
 * A Glide transformation for rounded corners whose radius is given in dp and converted to pixels
 * with the system display density. It asks the pool for an ARGB_8888 bitmap the size of the
 * source. When the pool returns one, it draws the source into an anti-aliased rounded rectangle
 * through a clamped BitmapShader. equals, hashCode and updateDiskCacheKey all depend on the pixel
 * radius, so instances with different radii are cached apart.
 */
package app.cyratra.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Fixed identifier bytes held by each instance; they are the first part of the disk-cache key.
     */
    public final byte[] ID_BYTES = "com. bumptech.glide.transformations.FillSpace".getBytes(Key.CHARSET);
    public final float radius;

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {

        if (bitmap == null) {
            return null;
        }
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            Canvas canvas = new Canvas(result);
            Paint paint = new
                    Paint(Paint.ANTI_ALIAS_FLAG);
            // The rectangle matches the source bounds, so the shader maps source pixels one to
            // one; CLAMP only affects sampling at the edges.
            paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP,
                    BitmapShader.TileMode.CLAMP));
            //绘制圆角矩形
            canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    radius, radius, paint);
        }
        return result;
    }

    public RoundedCornersTransformation(int radius) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The radius is stored in pixels; 8 dp at density 2.75 becomes 22.0.
        this.radius = radius * metrics.density;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the float pixel radius exactly, matching the value hashed in hashCode.
        return o instanceof RoundedCornersTransformation &&
                radius == ((RoundedCornersTransformation) o).radius;
    }

    @Override
    public int hashCode() {
        // A fixed seed is combined with the radius hash, so equal radii give equal hash codes, as
        // equals requires.
        return Util.hashCode(-853012345,
                Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        digest.update(ID_BYTES);
        // The radius is cut to an int and written as four big-endian bytes, so 22.0 and 22.5 both
        // add 22 to the key.
        digest.update(ByteBuffer
                .allocate(4).putInt((int) radius).array());
    }
}
