/*
 * Builds a share poster off the main thread: generate hands the work to one background thread,
 * draw paints the layers and writes a PNG, and deliver posts the outcome back through a
 * main-looper Handler. Layers go white fill, background stretched over the whole poster, pictures
 * (optionally round-clipped), QR codes, then texts, so later layers cover earlier ones. Any
 * exception while drawing, such as a failed download or a bad colour string, ends as onError with
 * no path.
 */
package app.cyratra.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import app.data.model2.ShareData;
import app.data.model2.ShareImageData;
import app.data.model2.ShareQrcodeData;
import app.data.model2.ShareTextData;

import com.android.youzhuan.application.YouzhuanApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;

/**
 * Draws a share picture from a ShareData spec (background, pictures, texts and QR codes at the
 * given places), saves it as a PNG in the cache folder and tells the callback its path, on the
 * main thread.
 */
public final class ImageCallback {

    /** Told the saved picture's path, or that it could not be made. */
    public interface Callback {
        void onSuccess(String path);

        void onError();
    }

    /** Same as Callback. */
    public interface Listener extends Callback {
    }

    /**
     * With a single worker thread, posters are made one at a time in the order generate was
     * called.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Lets results reach the callback on the main thread, whatever thread called generate.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageCallback() {
    }

    /** Makes the picture for data and saves it as name.png. */
    public static void share(Context context, ShareData data, String name, Callback callback) {
        generate(context, data, name, callback);
    }

    /** Makes the picture for data and saves it as name.png. */
    public static void generate(Context context, final ShareData data, final String name, final Callback callback) {
        // The application context is kept because the task can outlive the caller; with no context
        // the application instance is the fallback.
        final Context appContext = context != null ? context.getApplicationContext() : YouzhuanApplication.instance;
        // With no context or no spec it fails at once, still reporting through the main thread.
        if (appContext == null || data == null) {
            deliver(callback, null);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String path = null;
                try {
                    // Exceptions are logged and leave path null, which deliver turns into onError.
                    path = draw(appContext, data, name);
                } catch (Exception e) {
                    Log.e("ImageCallback", "share picture failed", e);
                }
                deliver(callback, path);
            }
        });
    }

    private static void deliver(final Callback callback, final String path) {
        // With a null callback nobody is told, though the file is still written.
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (path == null) {
                    callback.onError();
                } else {
                    callback.onSuccess(path);
                }
            }
        });
    }

    private static String draw(Context context, ShareData data, String name) throws IOException {
        int width = data.getWidth();
        int height = data.getHeight();
        // A zero or negative size would make createBitmap throw anyway; failing here puts the size
        // in the logged message.
        if (width <= 0 || height <= 0) {
            throw new IOException("poster size " + width + "x" + height);
        }
        Bitmap poster = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        // Shows white wherever the background picture is transparent.
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        Bitmap background = load(data.getBg());
        // A null source rect takes the whole picture and scales it to fill the poster, whatever
        // its aspect ratio.
        canvas.drawBitmap(background, null, new Rect(0, 0, width, height), paint);
        background.recycle();

        if (data.getImg() != null) {
            for (ShareImageData image : data.getImg()) {
                Bitmap bitmap = load(image.getUrl());
                RectF dst = new RectF(image.getX(), image.getY(), image.getX() + image.getWidth(),
                        image.getY() + image.getHeight());
                // save and restore keep the rounded clip from applying to later layers.
                canvas.save();
                if (image.getRound() > 0) {
                    Path clip = new Path();
                    // round is used for both corner radii, so round 20 on a 100x100 box gives
                    // circular corners of radius 20.
                    clip.addRoundRect(dst, image.getRound(), image.getRound(), Path.Direction.CW);
                    canvas.clipPath(clip);
                }
                canvas.drawBitmap(bitmap, null, dst, paint);
                canvas.restore();
                bitmap.recycle();
            }
        }

        if (data.getQrcode() != null) {
            for (ShareQrcodeData qrcode : data.getQrcode()) {
                // QR entries without content or width are skipped, while a picture that fails to
                // load aborts the whole poster.
                if (TextUtils.isEmpty(qrcode.getUrl()) || qrcode.getWidth() <= 0) {
                    continue;
                }
                Bitmap code = qrCode(qrcode.getUrl(), qrcode.getWidth());
                // The code is drawn at its own size, width by width pixels, with its top-left
                // corner at x,y.
                canvas.drawBitmap(code, qrcode.getX(), qrcode.getY(), paint);
                code.recycle();
            }
        }

        if (data.getText() != null) {
            for (ShareTextData text : data.getText()) {
                // Texts come last so they sit above pictures and codes.
                drawText(canvas, text, width);
            }
        }

        // The same name overwrites the earlier file of that name in the cache folder.
        File file = new File(CacheDirUtil.getCacheDir(context), name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            poster.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // Recycling in finally frees the poster's pixels even when writing fails.
            poster.recycle();
        }
        return file.getAbsolutePath();
    }

    /** Draws one text: html when given, else content; centred on centerX when it is set. */
    private static void drawText(Canvas canvas, ShareTextData text, int posterWidth) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(text.getTextSize());
        // An unreadable colour string makes parseColor throw, which fails the whole poster.
        paint.setColor(TextUtils.isEmpty(text.getColor()) ? Color.BLACK : Color.parseColor(text.getColor()));
        if (text.getBold()) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        CharSequence content = !TextUtils.isEmpty(text.getHtml())
                ? Html.fromHtml(text.getHtml(), Html.FROM_HTML_MODE_LEGACY) : text.getContent();
        if (content == null) {
            return;
        }
        // A centerX of 0 or less means left-aligned at x.
        boolean centred = text.getCenterX() > 0;
        // On a 750-wide poster with no maxWidth, a text at x 40 wraps at 710, while a centred one
        // wraps at 750 and, with centerX 375, gets left edge 375 - 375 = 0. Math.max keeps the
        // width at 1 when x reaches the right edge.
        int maxWidth = text.getMaxWidth() > 0 ? text.getMaxWidth()
                : (centred ? posterWidth : Math.max(1, posterWidth - text.getX()));
        StaticLayout layout = StaticLayout.Builder.obtain(content, 0, content.length(), paint, maxWidth)
                .setAlignment(centred ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL)
                .build();
        float left = centred ? text.getCenterX() - maxWidth / 2f : text.getX();
        canvas.save();
        // The layout draws from 0,0, so the canvas is moved to the text's top-left corner and put
        // back afterwards.
        canvas.translate(left, text.getY());
        layout.draw(canvas);
        canvas.restore();
    }

    private static Bitmap qrCode(String content, int size) throws IOException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of one module keeps the white border around the code narrow.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (Exception e) {
            throw new IOException("QR code for " + content, e);
        }
        // Holds one int per pixel, so width 200 gives 40,000 entries, each black for a dark module
        // and white otherwise.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }

    /** Downloads and decodes the picture at url (a backend path or an absolute URL). */
    private static Bitmap load(String url) throws IOException {
        if (TextUtils.isEmpty(url)) {
            throw new IOException("no picture url");
        }
        Request request = new Request.Builder().url(YouzhuanApplication.absoluteUrl(url)).build();
        // Runs synchronously on the worker thread, and try-with-resources closes the response on
        // every path.
        try (Response response = RxHttpPlugins.getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (InputStream in = body.byteStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data it cannot decode; throwing here makes draw
                // stop.
                if (bitmap == null) {
                    throw new IOException("not a picture: " + url);
                }
                return bitmap;
            }
        }
    }
}
