/*
 * Static helpers for routing in-app URIs, reading recently played games and scheduling cloud
 * config refreshes. routeUri first tries matchers registered under scheme plus host, then returns
 * code 800 for any scheme other than cfgame and cfaction, and otherwise dispatches to the handler
 * registered for the URI's host. Recent games come from a stored JSON list, and fetchRecentGameIds
 * turns them into ids for GameInfoCache. refreshCloudConfig starts CloudConfigLoader on a new
 * thread once six hours have passed since the stored time; otherwise it submits
 * ReloadCloudConfigTask.
 */
package telsalia;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import app.util.StringUtils;
import gamesdk.core.main.PlayGameListType;
import app.cmgame.GameListMerger;
import gamesdk.core.main.gamecloud.cache.CloudConfigLoader;
import callback.RefreshCallback;
import app.gamedata.cache.GameInfoCache;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.AdConfigHolder;
import app.game.misc.Prefs;
import deeplink.router.HandlerRegistry;
import deeplink.router.MatcherRegistry;
import deeplink.router.UriHandler;
import deeplink.router.UriMatcher;
import deeplink.router.queue.UriQueue;
import app.stats.GameUtils;
import com.google.gson.Gson;

import com.cmcm.cmgame.bean.PlayGameBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TelsaLiaHelper {

    public static int routeUri(Context context, Uri uri) {

        boolean matched = false;

        // 匹配url matchers
        synchronized (MatcherRegistry.class) {
            // Matchers are keyed by scheme and host concatenated with no separator, so "cfgame"
            // and "home" give "cfgamehome".
            List<UriMatcher> matchers = MatcherRegistry.matchers.get(uri.getScheme() + uri.getHost());
            if (GameUtils.isNotEmpty(matchers)) {
                for (UriMatcher matcher : matchers) {
                    if (matcher.matches(uri)) {
                        matched = true;
                        break;
                    }
                }
            }
        }

        if (matched) {
            return 700;
        }

        // 先判断是否可跳转scheme
        if (isOpenableScheme(uri.getScheme())) {

            return 800;
        } else {
            // 判断是否有相应handler
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                UriHandler uriHandler = HandlerRegistry.handlers.get(host);
                if (uriHandler != null) {
                    if (!uriHandler.matches(uri)) {
                        return 801;
                    } else {
                        UriQueue.getInstance().uris.addLast(uri);
                        uriHandler.handle(context, uri);
                        return 200;
                    }
                }
            }
            return 404;
        }
    }

    public static int routeUriString(Context context, String uri) {

        // An empty string returns the same 800 code as an openable scheme, without parsing.
        if (TextUtils.isEmpty(uri)) {
            return 800;
        }

        return routeUri(context, Uri.parse(uri));
    }

    /**
     * Keeps the last max entries: for 10 stored games and max 6 it keeps indices 4 to 9, as a view
     * of the parsed list. Parse errors and a negative max end in the catch and yield an empty
     * list. Stored text that Gson reads as null is returned as null.
     */
    public static List<PlayGameBean> getLastPlayGames(int max) {
        try {
            String allGameStr = GameUtils.getString("LASTPLAY_GAMELIST", "");
            if (!TextUtils.isEmpty(allGameStr)) {

                Type type = new PlayGameListType().getType();
                List<PlayGameBean> lastPlayGameBeanList = (List<PlayGameBean>) new Gson().fromJson(allGameStr, type);

                if (lastPlayGameBeanList != null && lastPlayGameBeanList.size() > max) {
                    int last = lastPlayGameBeanList.size();
                    lastPlayGameBeanList = lastPlayGameBeanList.subList(last - max, last);
                }
                return lastPlayGameBeanList;
            }
        } catch (Exception e) {
            BaseLogger.defaultInstance.errorWithThrowable("gamesdk_GameData", "fetch last play games error", e);
        }
        return new ArrayList<>();
    }

    public static void loadGameIcon(Context context, String iconUrl, ImageView ivIcon) {
        AdConfigHolder.ImageLoader.load(context, iconUrl, ivIcon, 0);
    }

    /**
     * Mirrors routeUri's handler branch without matchers or dispatching. It is true only for a
     * cfgame or cfaction URI whose host has a handler that matches it.
     */
    public static boolean isHandledUrl(String url) {

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);

        // 先判断是否可跳转scheme
        if (uri == null || isOpenableScheme(uri.getScheme())) {

            return false;
        } else {
            // 判断是否有相应handler
            String host = uri.getHost();

            if (TextUtils.isEmpty(host)) {
                return false;
            }

            UriHandler uriHandler = HandlerRegistry.handlers.get(host);

            return uriHandler != null && uriHandler.matches(uri);
        }
    }

    /**
     * 刷新云配置
     */
    public static void refreshCloudConfig() {
        // A missing key reads as 0, so the first call under a given key is always due.
        final long time = Prefs.getLong(getRefreshTimeKey(), 0L);
        long curTime = System.currentTimeMillis();
        long refreshTimeInterval = TimeUnit.HOURS.toMillis(6);

        @SuppressWarnings("PointlessBooleanExpression")
        boolean refreshed = (curTime - time >= refreshTimeInterval) ? true : false;

        // The time is stored as soon as a refresh is due, so calls in the next six hours take the
        // local reload path.
        if (refreshed) {
            Prefs.putLong(getRefreshTimeKey(), curTime);
        }

        // 未到刷新间隔时只重新加载本地数据
        if (!refreshed) {
            GameUtils.submitTask(new ReloadCloudConfigTask());
            return;
        }

        // 开始刷新配置
        final CloudConfigLoader cloudConfigLoader = CloudConfigLoader.getInstance();

        // When the loader reports a code above zero together with success, the refresh time is
        // written again through GameUtils.setRefreshTime.
        RefreshCallback c = new RefreshCallback() {
            @Override
            public boolean onRefresh(int code, boolean success) {
                if (code > 0 && success) {
                    GameUtils.setRefreshTime(getRefreshTimeKey(), System.currentTimeMillis());
                }
                return true;
            }
        };

        // The listener is registered before the loader can start, so a thread launched below
        // cannot finish before the listener is in place.
        cloudConfigLoader.addListener(c);

        boolean success;
        synchronized (cloudConfigLoader) {
            cloudConfigLoader.requested = true;
            // running is set under the loader's monitor before the thread starts, so a concurrent
            // caller cannot launch a second run. requested is set even when nothing starts.
            if (!cloudConfigLoader.ready || cloudConfigLoader.running) {
                success = false;
            } else {
                cloudConfigLoader.running = true;
                new Thread(cloudConfigLoader).start();
                success = true;
            }
        }
        if (!success) {
            // Without this removal, each call that does not start the loader would leave another
            // listener registered.
            synchronized (cloudConfigLoader.listeners) {
                cloudConfigLoader.listeners.remove(c);
            }
        }
    }

    // 保存上次刷新时间所用的键
    public static String getRefreshTimeKey() {
        // The key embeds currentTimeText with its colons removed. Whenever that text changes, the
        // key changes, the stored time reads as 0 and the next call refreshes.
        return StringUtils.newBuilder("cloudcfg_time_")
                .append(AdConfigHolder.currentTimeText().replace(":", ""))
                .toString();
    }

    /**
     * Ids are added from the end of the list backwards, so stored games a, b, c give ids c, b, a.
     * A null or empty list answers the callback at once with an empty list.
     */
    public static void fetchRecentGameIds(GameInfoCache.GameInfoCallback callback) {
        List<PlayGameBean> gameBeans = TelsaLiaHelper.getLastPlayGames(6);
        if (gameBeans == null || gameBeans.isEmpty()) {
            callback.onGamesLoaded(new ArrayList<>());
            return;
        }

        int len = gameBeans.size();
        List<String> idStr = new ArrayList<>(len);
        while (--len >= 0) {
            idStr.add(gameBeans.get(len).getGameId());
        }
        GameInfoCache.loadGames(idStr, new GameListMerger(gameBeans, callback));
    }

    public static boolean isOpenableScheme(String scheme) {
        // Any other scheme, null included, counts as openable.
        return !"cfgame".equals(scheme) && !"cfaction".equals(scheme);
    }


}
