/*
 * Opens a web view for the url query parameter when URLUtil accepts it as valid. The url and an
 * int source are passed on as extras.
 */
package deeplink.router.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.cmcm.cmgame.activity.CommonWebviewActivity;

import deeplink.router.UriHandler;

public class WebHandler implements UriHandler {

    @Override
    public boolean matches(Uri uri) {
        return URLUtil.isValidUrl(uri.getQueryParameter("url"));
    }

    @Override
    public void handle(Context context, Uri uri) {
        // handle repeats the match check, so a direct call with a bad or missing url returns
        // without starting anything.
        if (!matches(uri)) {
            return;
        }

        String url = uri.getQueryParameter("url");
        String source = uri.getQueryParameter("source");
        // Defaults to 0 when source is missing, empty or not a valid int.
        int sourceInt = 0;
        try {
            if (!TextUtils.isEmpty(source)) {
                sourceInt = Integer.parseInt(source);
            }
        } catch (Exception e) {

        }
        int webviewActivityValue = CommonWebviewActivity.OooOOo0;
        Intent intent = new Intent(context, CommonWebviewActivity.class);
        intent.putExtra("key_target_url", url);
        intent.putExtra("source", sourceInt);
        context.startActivity(intent);
    }
}
