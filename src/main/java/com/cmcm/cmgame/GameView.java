package com.cmcm.cmgame;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cmcm.cmgame.common.view.cubeview.CubeView;

import org.json.JSONException;
import org.json.JSONObject;

import app.cmgame.CommonParams;
import app.cmgame.ConnectivityReceiver;
import app.cube.layout.LayoutHost;
import app.cube.layout.NamedCallback;
import app.game.misc.HttpClient;
import gamesdk.cube.layout.CubeLayoutModel;
import gamesdk.cube.layout.LayoutRequestCallback;
import okhttp3.RequestBody;

/**
 * The mini-game list: the cube page of a scene ("main" by default), loaded from the layout
 * service. The activity showing it is kept for the pages it opens (search, ...).
 */
public class GameView extends FrameLayout {
    /** The activity showing the game list, if any. */
    public static Activity hostActivity;

    /** The scene shown. */
    public String sceneId = "main";
    public CubeView cubeView;
    public ConnectivityReceiver connectivityReceiver;

    public GameView(Context context) {
        this(context, null);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cubeView = new CubeView(context);
        addView(cubeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static Activity getActivity() {
        return hostActivity;
    }

    /** Asks the layout service for the scene's cards and shows them. */
    public void loadScene(String scene) {
        sceneId = scene;
        cubeView.setTabId(scene);
        JSONObject body = new JSONObject();
        try {
            body.put("common", new CommonParams.Builder().build());
            body.put("scene", scene);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String json = body.toString();
        LayoutHost host = new LayoutHost(cubeView);
        HttpClient.post(CubeLayoutModel.layoutConfigUrl, HttpClient.buildHeaders(json),
                RequestBody.create(HttpClient.MEDIA_TYPE_JSON, json),
                new LayoutRequestCallback(scene, new NamedCallback(host, scene)));
    }

    /** The network came back: load the scene again if it never showed. */
    public void onNetworkAvailable() {
        if (cubeView.recyclerView.cards.isEmpty()) {
            loadScene(sceneId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (connectivityReceiver != null) {
            try {
                getContext().unregisterReceiver(connectivityReceiver);
            } catch (IllegalArgumentException ignored) {
                // not registered
            }
            connectivityReceiver = null;
        }
        if (hostActivity == getContext()) {
            hostActivity = null;
        }
        super.onDetachedFromWindow();
    }
}
