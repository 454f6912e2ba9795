package app.cyratra.utils;

import android.text.TextUtils;

import com.android.youzhuan.application.YouzhuanApplication;

/**
 * Picture addresses from the backend as URLs to load: a path ("icon/1.png", "/icon/1.png") is
 * taken from the backend, a full URL stays, a protocol-relative one ("//host/x") gets https.
 */
public final class ImageUrlUtils {

    private ImageUrlUtils() {
    }

    /** The URL to load for url; "" for an empty one. */
    public static String getImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String trimmed = url.trim();
        if (trimmed.startsWith("//")) {
            return "https:" + trimmed;
        }
        return YouzhuanApplication.absoluteUrl(trimmed);
    }

    /** Same as getImageUrl(url). */
    public static String toImageUrl(String url) {
        return getImageUrl(url);
    }
}
