/*
 * Inserts a query string into a URL before any fragment, choosing the separator from what the URL
 * already holds.
 */
package app.cmgame.misc;

import android.text.TextUtils;

/** URL helpers. */
public class UrlUtils {

    /** Appends a query string ("a=1&b=2") to a URL, with "?" or "&" as needed. */
    public static String appendParams(String url, String params) {
        if (TextUtils.isEmpty(params)) {
            return url;
        }
        // Strips one leading "?" or "&". For example, "a.com/p?x=1#top" with "&y=2" becomes
        // "a.com/p?x=1&y=2#top".
        if (params.startsWith("?") || params.startsWith("&")) {
            params = params.substring(1);
        }
        int fragment = url.indexOf('#');
        String base = fragment >= 0 ? url.substring(0, fragment) : url;
        String tail = fragment >= 0 ? url.substring(fragment) : "";
        String separator = base.contains("?") ? (base.endsWith("?") || base.endsWith("&") ? "" : "&") : "?";
        return base + separator + params + tail;
    }
}
