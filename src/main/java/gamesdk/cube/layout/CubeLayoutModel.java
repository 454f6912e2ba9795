/*
 * Loads cube layouts for the game list and hands them to a layout host. Layout JSON comes from the
 * server through handleLayoutResponse or from a bundled asset through useDefaultLayout. It is
 * parsed, its games are added to GameInfoCache, and showLayout filters out ad cubes and posts
 * display tasks to the host's main handler. Failures end in notifyFailed, except for the "main"
 * layout, which falls back to the asset. requestGameInfo fetches details for given game ids, and a
 * shared order version is sent with that request and updated from successful responses.
 */
package gamesdk.cube.layout;

import app.cmgame.GameSdkHolder;
import app.cmgame.ApiBaseUrl;
import app.cmgame.CommonParams;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.cube.layout.LayoutErrorTask;
import app.cube.layout.LayoutHost;
import app.cube.layout.LayoutUpdateTask;
import app.cube.layout.NamedCallback;
import app.cube.layout.ShowCubesTask;
import app.game.misc.AdConfigHolder;
import app.game.misc.DebugSettings;
import app.game.misc.HttpClient;
import app.game.misc.PathUtils;
import app.gamedata.cache.GameInfoCache;
import app.gamedata.cache.card.LayoutTracker;
import com.google.gson.Gson;
import app.report.lifecycle.DataParseHandler;
import app.sdk.report.ReportFlags;
import app.util.StringUtils;
import app.stats.GameUtils;
import membership.web.MembershipManager;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfoWrapper;
import com.cmcm.cmgame.gamedata.response.GetGameInfoRes;
import com.cmcm.cmgame.gamedata.response.GetLayoutRes;
import com.cmcm.cmgame.membership.bean.MemberInfoRes;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Headers;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CubeLayoutModel {

    /**
     * In-memory copy of the persisted order version. 0 means not loaded yet, so getOrderVersion
     * keeps reading preferences while it stays 0.
     */
    public static int cachedOrderVersion = 0;
    /**
     * The endpoint URLs are built once, when the class loads, from ApiBaseUrl.BASE_URL.
     */
    public static final String layoutConfigUrl = StringUtils.appendPath(new StringBuilder(), ApiBaseUrl.BASE_URL, "/operate/layout/config");
    public static final String layoutGamesUrl = StringUtils.concat(ApiBaseUrl.BASE_URL, "/operate/layout/games");
    public static final String layoutPartUrl = StringUtils.concat(ApiBaseUrl.BASE_URL, "/operate/layout/config/part");

    public interface LayoutCallback {
        void onLayoutLoaded(List<CubeLayoutInfo> data);
    }

    /**
     * Marker type with no methods. notifyFailed and showLayout cast any non-null target to
     * NamedCallback, so every target passed in must be one.
     */
    public interface LayoutTarget {
    }

    /**
     * Receives game details from requestGameInfo. onEmpty covers every failure, empty result and
     * parse error alike, so callers cannot tell them apart.
     */
    public interface GameInfoCallback {
        void onSuccess(List<GameInfo> list);
        void onEmpty();
    }

    /**
     * Parses a layout response and shows it. Any exception from parsing, caching, showing or
     * writing the cache file is logged and routed to handleFailure. Only when isDefault is false
     * is the raw response written to the per-type cache file; for example, layoutType "main" is
     * saved as layout_main.cache in the cache directory.
     */
    public static void handleLayoutResponse(String layoutType, String str, LayoutTarget target, boolean isDefault) {
        if (TextUtils.isEmpty(str)) {
            handleFailure(layoutType, target, new RuntimeException("Response was empty."));
        } else {
            try {
                Object cast = new Gson().fromJson(str, GetLayoutRes.class);

                GetLayoutRes layoutRes = GameUtils.requireClass(GetLayoutRes.class).cast(cast);

                if (layoutRes == null) {
                    handleFailure(layoutType, target, new RuntimeException("The request was failed."));
                } else {
                    List<CubeLayoutInfo> list = layoutRes.getLayout();

                    if (GameUtils.isEmpty(list)) {
                        handleFailure(layoutType, target, new RuntimeException("The data was invalid."));
                    } else {
                        // The payload is saved to preferences on every response that has common
                        // data. It is merged into the report's common values only while
                        // ReportFlags.payloadEmpty is set, and the flag is then cleared so later
                        // payloads do not overwrite it there. The order version is also updated
                        // only when common data is present.
                        if (layoutRes.getRespCommon() != null) {
                            String param = layoutRes.getRespCommon().getPayload();
                            GameUtils.putString("sp_layout_payload", param);
                            if (ReportFlags.payloadEmpty) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("payload", param);
                                DataParseHandler.getInstance().commonValues.putAll(contentValues);
                                ReportFlags.payloadEmpty = false;
                            }
                            setOrderVersion(layoutRes.getOrderVersion());
                        }
                        GameInfoCache.addGames(layoutRes.getData());
                        showLayout(target, list, isDefault);
                        if (!isDefault) {
                            DebugSettings.writeToFile(getLayoutCachePath(layoutType), str);
                        }
                    }
                }
            } catch (Exception e) {
                BaseLogger.defaultInstance.errorWithThrowable("CubeModel", "onRequestLayoutDataSuccess", e);
                handleFailure(layoutType, target, e);
            }
        }
    }

    /**
     * Only the "main" layout has a bundled fallback. Any other type, including null, goes straight
     * to notifyFailed.
     */
    public static void handleFailure(String layoutType, LayoutTarget target, Throwable e) {
        if ("main".equals(layoutType)) {
            useDefaultLayout(target);
        } else {
            notifyFailed(target, e);
        }
    }

    /**
     * Reads the bundled asset layout and shows it with isDefault true, so it is never written to
     * the cache. A missing, empty or unparsable asset ends in notifyFailed. Unlike
     * handleLayoutResponse, this path shows the layout before adding its games to GameInfoCache,
     * and leaves the order version and payload unchanged.
     */
    public static void useDefaultLayout(LayoutTarget target) {
        Log.d("CubeModel", "useDefaultLayoutData: ");

        final String defaultFileName = "cmgamesdk_layout_main.json";

        String dataJson = GameUtils.readAsset(AdConfigHolder.getContext(), defaultFileName);

        Object cast = null;

        if (TextUtils.isEmpty(dataJson)) {
            String s = StringUtils.concat("DataFromAssets Assets file data not found fileName: ", defaultFileName);
            BaseLogger.defaultInstance.debug("gamesdk_GameData", s);
        } else {
             try {
                Object obj = new Gson().fromJson(dataJson, GetLayoutRes.class);
                cast = obj;
                if (obj == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("DataFromAssets data is null fileName: ");
                    sb.append(defaultFileName);
                    sb.append(" dataJson: ");
                    sb.append(dataJson);
                    BaseLogger.defaultInstance.error("gamesdk_GameData", sb.toString());
                }
            } catch (Exception e) {
                 String s2 = StringUtils.concat("DataFromAssets parse assets CmGameClassifyInfo data error dataJson: ", dataJson);
                 BaseLogger.defaultInstance.error("gamesdk_GameData", s2);
                 BaseLogger.defaultInstance.errorWithThrowable("gamesdk_GameData", "DataFromAssets parse assets CmGameClassifyInfo data error", e);
             }
        }

        // cast stays null when the asset is empty or parsing threw, and that null is handled as a
        // failure below.
        GetLayoutRes getLayoutRes = (GetLayoutRes) cast;

        if (getLayoutRes == null) {
            Log.d("CubeModel", "useDefaultLayoutData: fail");
            notifyFailed(target, new RuntimeException("Get default data failed."));
        } else {
            List<CubeLayoutInfo> list = getLayoutRes.getLayout();

            List<GameInfoWrapper> dataList = getLayoutRes.getData();

            // Both the layout and the game list must be non-empty. A default layout without game
            // data is treated as invalid.
            boolean isNotEmpty = GameUtils.isNotEmpty(list) && GameUtils.isNotEmpty(dataList);

            if (isNotEmpty) {
                Log.d("CubeModel", StringUtils.newBuilder("useDefaultLayoutData: ").append(list.size()).toString());

                showLayout(target, list, true);

                GameInfoCache.addGames(dataList);
            } else {
                Log.d("CubeModel", StringUtils.newBuilder("useDefaultLayoutData layoutInfoList=").append(GameUtils.isNotEmpty(list)).append(" ").append(GameUtils.isNotEmpty(dataList)).toString());

                notifyFailed(target, new RuntimeException("Default data is invalid."));
            }
        }
    }

    /**
     * Posts a LayoutErrorTask to the host's main handler only when the host has a listener. The
     * error log is written whenever cb is non-null, and a null cb does nothing.
     */
    public static void notifyFailed(LayoutTarget cb, Throwable th) {
        if (cb != null) {
            LayoutHost host = ((NamedCallback) cb).host;
            if (host.listener != null) {
                host.mainHandler.post(new LayoutErrorTask(host));
            }

            BaseLogger.defaultInstance.error("CubeViewPresenter", "requestLayoutInfo onFailed");
        }
    }

    /**
     * Posts the ids and the current order version to the games endpoint. A JSONException while
     * building the body is only logged, and the request is still sent with the fields put so far.
     * Every failure path (HTTP error, unsuccessful or empty response, exception) calls onEmpty
     * when callback is non-null.
     */
    public static void requestGameInfo(List<String> gameIds, GameInfoCallback callback) {
        JSONObject jSONObject = new JSONObject();

        try {
            jSONObject.put("common", new CommonParams.Builder().build());
            JSONArray jSONArray = new JSONArray();
            for (String gameId : gameIds) {
                jSONArray.put(gameId);
            }
            jSONObject.put("game_ids", jSONArray);
            jSONObject.put("order_version", getOrderVersion());
        } catch (JSONException e) {
            Log.e("TAG", "getRequestGameInfoParams ", e);
        }

        String jsonStr = jSONObject.toString();
        RequestBody body = RequestBody.create(HttpClient.MEDIA_TYPE_JSON, jsonStr);
        Headers header = HttpClient.buildHeaders(jsonStr);

        HttpClient.post(layoutGamesUrl, header, body, new HttpClient.HttpCallback() {

            @Override
            public void onSuccess(String str) {
                try {
                    Object obj = new Gson().fromJson(str, GetGameInfoRes.class);

                    GetGameInfoRes getGameInfoRes = GameUtils.requireClass(GetGameInfoRes.class).cast(obj);

                    if (getGameInfoRes == null || getGameInfoRes.isNotSuccessful()) {
                        if (callback == null) {
                            return;
                        }
                        callback.onEmpty();
                    } else {
                        List<GameInfoWrapper> list = getGameInfoRes.getData();

                        if (GameUtils.isEmpty(list)) {
                            if (callback != null) {
                                callback.onEmpty();
                            }
                        } else {
                            // Each non-null info is cloned before it is added. Wrappers with a
                            // null info are skipped, so the result can be shorter than the
                            // response list.
                            List<GameInfo> arrayList = new ArrayList<>(list.size());

                            for (GameInfoWrapper next : list) {
                                GameInfo info = next.getInfo();

                                if (info != null) {
                                    arrayList.add(info.clone());
                                }
                            }
                            // The callback runs before the order version and the cache are
                            // updated. An exception thrown inside onSuccess is caught below and
                            // also triggers onEmpty.
                            if (callback != null) {
                                callback.onSuccess(arrayList);
                            }
                            setOrderVersion(getGameInfoRes.getOrderVersion());

                            GameInfoCache.addGames(list);
                        }
                    }
                } catch (Exception e) {
                    GameInfoCallback cubeViewCallback2 = callback;

                    if (cubeViewCallback2 != null) {
                        cubeViewCallback2.onEmpty();
                    }
                    BaseLogger.defaultInstance.errorWithThrowable("CubeModel", "onRequestGameInfoSuccess", e);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                GameInfoCallback cubeViewCallback2 = callback;

                if (cubeViewCallback2 != null) {
                    cubeViewCallback2.onEmpty();
                }
                BaseLogger.defaultInstance.errorWithThrowable("gamesdk_GameData", "onRequestGameInfoFailed", e);
            }
        });
    }

    /**
     * When ads cannot be shown, removes the ad cubes from the given list in place. It then reports
     * the resulting list to LayoutTracker and, if the host has a listener, splits the list for
     * display. An empty list posts a LayoutErrorTask instead, and a null target does nothing.
     */
    public static void showLayout(LayoutTarget target, List<CubeLayoutInfo> list, boolean isDefault) {
        if (target != null) {
            NamedCallback namedCallback = (NamedCallback) target;
            LayoutHost host = namedCallback.host;
            String name = namedCallback.name;

            if (GameUtils.isEmpty(list)) {
                if (host.listener != null) {
                    host.mainHandler.post(new LayoutErrorTask(host));
                }
            } else {
                int i = 0;
                if (list != null && list.size() != 0) {
                    MemberInfoRes memberInfo = MembershipManager.getMemberInfo();
                    boolean removeAds;
                    // removeAds is true for a VIP member, when the game_list_ad_switch config is
                    // false (it defaults to true), or when neither list feed id is configured.
                    // Only a non-VIP user with the switch on and at least one feed id keeps the ad
                    // cubes.
                    if (memberInfo == null || !memberInfo.isVip()) {
                        if (!GameUtils.getConfigValue("", "game_list_ad_switch", Boolean.TRUE, boolean.class).booleanValue()) {
                            Log.d("CubeViewPresenter", "refreshGameListAd gameListAdSwitch is false");
                            removeAds = true;
                        } else if (!TextUtils.isEmpty(GameSdkHolder.INSTANCE.getConfig().getGameListFeedId())
                                || !TextUtils.isEmpty(GameSdkHolder.INSTANCE.getConfig().getGameListExpressFeedId())) {
                            removeAds = false;
                        } else {
                            Log.d("CubeViewPresenter", "refreshGameListAd gameListFeedId all is empty");
                            removeAds = true;
                        }
                    } else {
                        removeAds = true;
                    }
                    // Ad cubes are dropped for members or when no list ad can be shown
                    if (removeAds) {
                        Iterator<CubeLayoutInfo> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            // Removal goes through the iterator, so the list can shrink during the
                            // loop without a ConcurrentModificationException.
                            if (iterator.next().getView().equals("flow_ad")) {
                                iterator.remove();
                            }
                        }
                    }
                }
                LayoutTracker.track(0, 0, name, list, null);
                if (host.listener != null) {
                    // The first five cubes are shown at once, the rest after a short delay
                    ArrayList<CubeLayoutInfo> firstCubes = new ArrayList<>();
                    ArrayList<CubeLayoutInfo> restCubes = new ArrayList<>();
                    // Example: 8 cubes give 5 shown at once and 3 posted after 500 ms. With 3
                    // cubes, the delayed task is still posted, with an empty list.
                    for (; i < list.size(); i++) {
                        if (i < 5) {
                            firstCubes.add(list.get(i));
                        } else {
                            restCubes.add(list.get(i));
                        }
                    }
                    host.mainHandler.post(new ShowCubesTask(host, firstCubes));
                    host.mainHandler.postDelayed(new LayoutUpdateTask(host, restCubes), 500L);
                }
            }
        }
    }

    /**
     * Returns the cached value when it is positive. Otherwise it loads the value from preferences
     * and caches it, so a stored 0 or negative value is read again on every call.
     */
    public static int getOrderVersion() {
        int i = cachedOrderVersion;

        return i > 0 ? i : (cachedOrderVersion = GameUtils.getInt("sp_sdk_cube_order_version", 0));
    }

    /**
     * Writes to preferences only when the value changes, so a repeated version causes no write.
     */
    public static void setOrderVersion(int i) {
        if (cachedOrderVersion != i) {
            cachedOrderVersion = i;
            GameUtils.putInt("sp_sdk_cube_order_version", i);
        }
    }

    /**
     * Builds <cacheDir>/layout_<type>.cache; for example, type "main" gives layout_main.cache.
     * Returns an empty string when there is no cache directory.
     */
    public static String getLayoutCachePath(String str) {
        File cacheDir = DebugSettings.getCacheDir(AdConfigHolder.getContext());

        if (cacheDir == null) {
            return "";
        }
        return PathUtils.withTrailingSeparator(cacheDir.getPath()) + String.format("layout_%s.cache", str);
    }
}
