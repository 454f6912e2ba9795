/*
 * Recognizes refresh_card Uris that carry both a non-empty scene and a non-empty view_id query
 * parameter.
 */
package deeplink.router.handlers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import deeplink.router.UriHandler;

/**
 * refresh_card?scene=...&view_id=...
 */
public class SceneViewHandler implements UriHandler {
    @Override
    public boolean matches(Uri uri) {
        // If either parameter is missing or empty, the Uri does not match, as with scene=a and no
        // view_id.
        if (TextUtils.isEmpty(uri.getQueryParameter("scene"))) {
            return false;
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("view_id"))) {
            return false;
        }
        return true;
    }

    @Override
    public void handle(Context context, Uri uri) {

    }
}
