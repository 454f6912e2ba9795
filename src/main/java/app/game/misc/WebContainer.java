package app.game.misc;

import android.view.View;

import com.cmcm.cmgame.activity.BaseH5GameActivity;

/**
 * The web view a game page plays in, as the game screens use it (GameWebView is the one there is).
 */
public interface WebContainer {
    void init(BaseH5GameActivity activity);

    void destroy();

    void release();

    void callJs(String jsMethod);

    View getView();

    void reload();

    boolean canGoBack();

    void onPause();

    void onResume();

    void resumeWebView();

    void loadUrl(String url);

    void setVisibility(int visible);
}
