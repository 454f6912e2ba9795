/*
 * Opens the search screen with source fixed at 1. It launches from the activity that GameView
 * reports rather than from the supplied Context.
 */
package deeplink.router.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.search.CmSearchActivity;

import deeplink.router.UriHandler;

public class SearchHandler implements UriHandler {

    @Override
    public boolean matches(Uri uri) {
        return true;
    }

    @Override
    public void handle(Context context, Uri uri) {
        // When GameView has no activity, nothing happens; the Uri is never read.
        if (GameView.getActivity() != null) {
            Intent searchIntent = new Intent(context, CmSearchActivity.class);
            searchIntent.putExtra("source", 1);
            GameView.getActivity().startActivity(searchIntent);
            // Resource ids of zero turn off both the enter and exit animations for this
            // transition.
            GameView.getActivity().overridePendingTransition(0, 0);
        }
    }
}
