/*
 * Loads typefaces from the app's assets and keeps each one in a shared map keyed by the FontName
 * enum, so every font file is read at most once per process.
 */
package app.ui.activitystack;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

public final class TypefaceCache {
    public static final TypefaceCache INSTANCE = null;
    public static final SimpleArrayMap<FontName, Typeface> typefaceCache = new SimpleArrayMap<>();

    public static final Typeface getTypeface(Context context, FontName name) {
        SimpleArrayMap<FontName, Typeface> cache = typefaceCache;
        // Locking the map makes the check, load and put one step, so concurrent callers never load
        // the same font twice.
        synchronized (cache) {
            Typeface value;
            if (!cache.containsKey(name)) {
                try {
                    value = Typeface.createFromAsset(context.getAssets(), name.fontPath);
                    cache.put(name, value);
                } catch (Exception e) {
                    Logger2.logError("Could not get typeface '" + name + "' because " + e.getMessage());
                    return null;
                }
            }
            // The map is read again after a possible put, so fresh loads and cache hits return
            // through the same path.
            value = cache.get(name);
            return value;
        }
    }

    public enum FontName {
        /**
         * The enum constant holds the font's path relative to the assets folder.
         */
        VIP_LEVEL("fonts/vip_level_font.ttf");

        public final String fontPath;

        FontName(String fontPath) {
            this.fontPath = fontPath;
        }
    }
}
