/*
 * Opens phone login with a numeric origin taken from the from query parameter, but only while
 * AdConfigHolder reports that it is enabled.
 */
package deeplink.router.handlers;

import app.game.misc.AdConfigHolder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.cmcm.cmgame.activity.PhoneLoginActivity;

import deeplink.router.UriHandler;

public class LoginHandler implements UriHandler {

    @Override
    public boolean matches(Uri uri) {
        // While disabled, no Uri matches, whatever parameters it carries.
        if (!AdConfigHolder.isEnabled()) {
            return false;
        }
        return !TextUtils.isEmpty(uri.getQueryParameter("from"));
    }

    @Override
    public void handle(Context context, Uri uri) {
        String fromStr = uri.getQueryParameter("from");
        // Defaults to 0; a non-numeric value such as from=abc is caught and also gives 0.
        int fromInt = 0;
        try {
            if (fromStr != null) {
                fromInt = Integer.parseInt(fromStr);
            }
        } catch (Exception e) {

        }
        PhoneLoginActivity.start(context, fromInt);
    }

}
