/*
 * Builds a home-screen shortcut from ShortcutData, taking its label and icon from whichever fields
 * are set. It asks the launcher to pin the shortcut, then reports the outcome to a copy of the
 * registered callbacks. Holder.INSTANCE is the shared manager, and openSettings opens the app's
 * details page.
 */
package app.game.shortcut.compat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.List;

import app.ads.shortcut.AdCallback;
import app.ads.shortcut.ShortcutData;

/**
 * Puts game shortcuts on the home screen and tells the registered callbacks how it went
 * (onError(id, label, message) when the launcher took the request, onResult for the outcome).
 */
public class ShortcutAdManager {
    /**
     * Read through copyCallbacks, which copies the list while holding its monitor; callbacks are
     * then told from that copy, outside the lock.
     */
    public final List<AdCallback> callbacks = new ArrayList<>();

    /**
     * The manager is made when Holder is first used, and class initialisation makes exactly one.
     */
    public static final class Holder {
        public static final ShortcutAdManager INSTANCE = new ShortcutAdManager();
    }

    public void createShortcut(Context context, ShortcutData data) {
        // The short label falls back to longLabel when label is empty; when both are null it
        // becomes an empty string.
        CharSequence label = !TextUtils.isEmpty(data.label) ? data.label : data.longLabel;
        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, data.id)
                .setIntent(data.intent)
                .setShortLabel(label == null ? "" : label);
        if (!TextUtils.isEmpty(data.longLabel)) {
            builder.setLongLabel(data.longLabel);
        }
        if (data.alwaysBadged) {
            builder.setAlwaysBadged();
        }
        // The icon comes from the explicit IconCompat first, then the bitmap, then the drawable
        // drawn to a bitmap; with none of them the shortcut has no icon.
        IconCompat icon = data.icon;
        if (icon == null && data.bitmap != null) {
            icon = IconCompat.createWithBitmap(data.bitmap);
        }
        if (icon == null && data.drawable != null) {
            icon = IconCompat.createWithBitmap(toBitmap(data.drawable));
        }
        if (icon != null) {
            builder.setIcon(icon);
        }
        // requestPinShortcut runs only where pinning is supported. requested is true when the
        // launcher accepted the request, not when the user has pinned the shortcut.
        boolean requested = ShortcutManagerCompat.isRequestPinShortcutSupported(context)
                && ShortcutManagerCompat.requestPinShortcut(context, builder.build(), null);
        String labelText = label == null ? "" : label.toString();
        for (AdCallback callback : copyCallbacks()) {
            // Every callback gets onResult; only when the request went through does it first get
            // onError with an empty message.
            if (requested) {
                callback.onError(data.id, labelText, "");
            }
            callback.onResult(requested, data.id, labelText, requested ? "" : "pin shortcut not supported");
        }
    }

    /** Opens the app's settings page, where the shortcut permission can be granted. */
    public void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // This flag is needed when context is not an Activity, for example the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
            // no settings app
        }
    }

    private List<AdCallback> copyCallbacks() {
        synchronized (callbacks) {
            return new ArrayList<>(callbacks);
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable that holds a bitmap gives that bitmap itself.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each side is raised to at least 1
        // pixel; createBitmap fails on zero or negative sizes.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
