/*
 * Handles the response to a partial layout request. The body is parsed as a GetLayoutRes, and a
 * non-empty layout list is handed to the callback, which must be a RankCardDataCallback. The
 * response's order version is then saved through CubeLayoutModel.setOrderVersion. Failures are
 * only logged.
 */
package gamesdk.cube.layout;

import app.cmgame.sdk.logging.local.BaseLogger;
import app.cmgame.cube.card.RankCardDataCallback;
import app.game.misc.HttpClient;
import com.google.gson.Gson;
import app.stats.GameUtils;

import android.text.TextUtils;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.response.GetLayoutRes;

import java.util.List;

public final class LayoutPartCallback implements HttpClient.HttpCallback {

    public final CubeLayoutModel.LayoutCallback callback;

    public LayoutPartCallback(CubeLayoutModel.LayoutCallback callback) {
        this.callback = callback;
    }

    /**
     * Nothing happens when callback is null. Unsuccessful or empty results are thrown and caught
     * locally, so they are logged but the callback is never told. An empty body goes to onFailure,
     * which also only logs.
     */
    @Override
    public void onSuccess(String str) {
        CubeLayoutModel.LayoutCallback layoutCallback = callback;

        if (layoutCallback != null) {
            if (TextUtils.isEmpty(str)) {
                onFailure(new RuntimeException("Response was empty."));
            } else {
                try {
                    Object cast = new Gson().fromJson(str, GetLayoutRes.class);

                    GetLayoutRes layoutRes = GameUtils.requireClass(GetLayoutRes.class).cast(cast);

                    if (layoutRes == null || layoutRes.isNotSuccessful()) {
                        throw new RuntimeException("The request was failed.");
                    } else {
                        List<CubeLayoutInfo> list = layoutRes.getLayout();

                        if (GameUtils.isEmpty(list)) {
                            throw new RuntimeException("The data was invalid.");
                        } else {
                            ((RankCardDataCallback) layoutCallback).onLayoutLoaded(list);
                            // The version is saved only after the callback returns, so if
                            // onLayoutLoaded throws, it is not updated.
                            CubeLayoutModel.setOrderVersion(layoutRes.getOrderVersion());
                        }
                    }
                } catch (Exception e) {
                    BaseLogger.defaultInstance.errorWithThrowable("CubeModel", "onRequestLayoutDataSuccess", e);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        CubeLayoutModel.LayoutCallback layoutCallback = callback;

        BaseLogger.defaultInstance.errorWithThrowable("gamesdk_GameData", "requestLayoutPartData", e);
    }
}
