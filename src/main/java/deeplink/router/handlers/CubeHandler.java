/*
 * Opens the cube screen for a Uri that carries non-empty scene and title query parameters, and
 * passes both to the activity as Intent extras.
 */
package deeplink.router.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cmcm.cmgame.activity.CubeActivity;

import deeplink.router.UriHandler;

/**
 * cube?scene=...&title=...
 */
public class CubeHandler implements UriHandler {

    @Override
    public boolean matches(Uri uri) {
        // TextUtils.isEmpty treats a missing parameter (null) and an empty value alike, so
        // cube?scene=a&title= does not match.
        if (TextUtils.isEmpty(uri.getQueryParameter("scene"))) {
            return false;
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("title"))) {
            return false;
        }
        return true;
    }

    @Override
    public void handle(Context context, Uri uri) {
        // handle does not check the parameters again; if it is called on a Uri that does not
        // match, the extras are put as null.
        String sceneId = uri.getQueryParameter("scene");
        String title = uri.getQueryParameter("title");
        int cubeActivityValue = CubeActivity.OooO;
        Intent intent = new Intent(context, CubeActivity.class);
        intent.putExtra("ext_scene", sceneId);
        intent.putExtra("ext_title", title);
        context.startActivity(intent);
    }
}
