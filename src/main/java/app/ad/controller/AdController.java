/*
 * Declares what an ad controller exposes: binding to an activity and views, loading, showing,
 * pausing, resuming, destroying, and queries for readiness, expiry and listener registration.
 */
package app.ad.controller;

import android.app.Activity;
import android.view.ViewGroup;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

public interface AdController {
    boolean isExpired();

    void pause();

    void destroy();

    boolean isReady();

    boolean addListener(AdEventListener listener);

    void bindAd(Activity activity, GameInfo gameInfo, ViewGroup placeholder, ViewGroup container);

    void show();

    void load();

    void resume();
}
