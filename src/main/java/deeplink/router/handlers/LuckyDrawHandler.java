/*
 * Accepts every Uri and opens the lucky draw screen, passing the optional source parameter on as
 * an int extra.
 */
package deeplink.router.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cmcm.cmgame.activity.LuckyDrawActivity;

import deeplink.router.UriHandler;

/**
 * lucky_draw?source=1
 */
public class LuckyDrawHandler implements UriHandler {

    @Override
    public boolean matches(Uri uri) {
        // No parameter is required, so every Uri matches.
        return true;
    }

    @Override
    public void handle(Context context, Uri uri) {
        String source = uri.getQueryParameter("source");
        // A missing, empty or unparsable source leaves 0, and source=1 gives 1. A value outside
        // int range throws NumberFormatException, which is caught and also leaves 0.
        int sourceInt = 0;
        try {
            if (!TextUtils.isEmpty(source)) {
                sourceInt = Integer.parseInt(source);
            }
        } catch (Exception e){

        }

        Intent luckyDrawIntent = new Intent();
        luckyDrawIntent.setClass(context, LuckyDrawActivity.class);
        luckyDrawIntent.putExtra("source", sourceInt);
        context.startActivity(luckyDrawIntent);
    }
}
