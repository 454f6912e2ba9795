/*
 * Supplies the H5 game token. The token and its expiry, in epoch seconds, are kept in GameUtils
 * under "cmcp" and "cmcp-expire-time". getGameToken first makes sure the account is logged in,
 * then returns the stored token and starts a background fetch when it is invalid, expired or over
 * an hour old. requestH5GameToken performs the blocking fetch on a task, and retryOrFail retries
 * it before reporting failure. dispatchGameToken delivers each outcome to every callback in
 * pendingCallbacks and then clears the list. retryCount and lastTokenFetchTime are static and
 * shared by all requests.
 */
package app.cmgame;

import android.text.TextUtils;
import android.util.Log;

import app.cmgame.sdk.logging.local.BaseLogger;
import app.stats.GameUtils;
import app.stats.TokenErrorEvent;
import app.game.misc.DebugSettings;
import app.game.misc.HttpClient;
import app.game.misc.NamedTask;
import app.game.misc.ResponseParser;
import app.json.convert.reflect.TypeRef;
import app.util.StringUtils;

import com.cmcm.cmgame.bean.GameTokenBean;
import com.cmcm.cmgame.bean.ResponseBean;
import com.cmcm.cmgame.bean.TokenGetBean;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GameTokenManager
{
    /**
     * Counts retries in the current failure chain; it is reset to 0 on success and after giving
     * up.
     */
    public static int retryCount = 0;
    /**
     * Wall-clock milliseconds of the last successful fetch in this process; 0 means none yet.
     */
    public static long lastTokenFetchTime = 0L;
    /**
     * Read and cleared only under callbackLock in dispatchGameToken.
     */
    public static ArrayList<EventCallback> pendingCallbacks = new ArrayList<>();

    public static final Object callbackLock = new Object();

    /**
     * Returns the stored token, which may be expired or null, or returns null while a login is
     * started. A fresh result reaches pendingCallbacks only through dispatchGameToken.
     */
    public static String getGameToken() {
        // Adapts the HTTP result to dispatchGameToken, so a success passes the token and a failure
        // passes the error message.
        final HttpClient.HttpCallback httpCallback1 = new HttpClient.HttpCallback() {
            @Override
            public void onFailure(final Throwable t) {
                dispatchGameToken(null, t.getMessage());
            }

            @Override
            public void onSuccess(final String s) {
                dispatchGameToken(s, null);
            }
        };
        final AccountManager get = AccountManager.Holder.INSTANCE;
        // When not logged in, the method logs in first and fetches a token only if the login
        // succeeds. A failed login is dispatched to pending callbacks with the login's message.
        if (!get.isLoggedIn()) {
            get.loginOrRestore(new OnResultCallback() {
                @Override
                public void onResult(final Boolean isSuccess, final String s) {
                    if (isSuccess) {
                        requestH5GameToken(httpCallback1);
                    }
                    else {
                        dispatchGameToken(null, s);
                    }
                }
            });
            return null;
        }
        final String gameToken = GameUtils.getString("cmcp", null);
        final long long1 = GameUtils.getLong("cmcp-expire-time", 0L);
        // Expiry is stored in seconds, so the current time is converted before comparing.
        final long n = System.currentTimeMillis() / 1000L;
        final String concat = "getGameToken isLogin: " + get.isLoggedIn() + " gameToken: " + (TextUtils.isEmpty(gameToken) ? gameToken : "***") + " expireTime: " + long1 + " curTimeSecs: " + n;
        BaseLogger.defaultInstance.debug("gamesdk_token", concat);
        final boolean validToken = DebugSettings.isValidToken(gameToken);
        if (validToken) {
            final long currentTimeMillis = System.currentTimeMillis();
            boolean b = true;
            // b becomes false only when a fetch succeeded within the last hour. Because
            // lastTokenFetchTime starts at 0, the first call in a process always refetches. For
            // example, a fetch 30 minutes ago with an expiry in the future gives no request.
            Label_0232: {
                if (GameTokenManager.lastTokenFetchTime != 0L) {
                    if (currentTimeMillis - GameTokenManager.lastTokenFetchTime <= TimeUnit.HOURS.toMillis(1L)) {
                        b = false;
                        break Label_0232;
                    }
                }
                b = true;
            }
            if (b || n >= long1) {
                requestH5GameToken(httpCallback1);
            }
        }
        else {
            requestH5GameToken(httpCallback1);
        }
        // A valid, unexpired token is dispatched at once. A background refresh started above may
        // dispatch again later to whatever callbacks are pending by then.
        if (validToken && n < long1) {
            dispatchGameToken(gameToken, null);
        }
        return gameToken;
    }

    /**
     * The blocking fetch runs on GameUtils' task executor. The token, its expiry and the fetch
     * time are saved before httpCallback is told, so later getGameToken calls see the new values.
     */
    public static void requestH5GameToken(final HttpClient.HttpCallback httpCallback) {
        final String string = GameUtils.getString("cmcp", "");
        final long long1 = GameUtils.getLong("cmcp-expire-time", -1L);
        // isTempGameToken is true when the stored expiry is more than 30 days (2,592,000 seconds)
        // ahead, for example now plus 40 days. With no stored expiry (-1) it is false. It is used
        // only in log text.
        final boolean isTempGameToken = long1 - 86400L * 30L > System.currentTimeMillis() / 1000L;
        final String token2 = AccountManager.Holder.INSTANCE.getToken2();
        // Without an account token the method returns without calling httpCallback, so pending
        // callbacks are not notified by this call.
        if (TextUtils.isEmpty((CharSequence)token2)) {
            final String concat = "requestH5GameToken token is null and isTempGameToken: " + isTempGameToken + " savedGameToken: " + (TextUtils.isEmpty(string) ? string : "***");
            BaseLogger.defaultInstance.debug("gamesdk_token", concat);
            return;
        }
        GameUtils.executeTask(new NamedTask() {
            @Override
            public String getName() {
                return "initGameAccountInfo";
            }

            @Override
            public void run() {
                final TokenGetBean tokenGetBean = new TokenGetBean();
                // Requests the "cmcp" channel for this app id using the account token; the
                // response's data map is keyed by channel.
                tokenGetBean.setApp_id(CmGameSdk.gameConfig.getAppId());
                tokenGetBean.setToken(token2);
                final ArrayList<String> list = new ArrayList<>();
                list.add("cmcp");
                tokenGetBean.setChannel_id(list);
                final String json = ResponseParser.toJson(tokenGetBean);
                final String baseUrl = ApiBaseUrl.BASE_URL;
                try {
                    String token = null;
                    final StringBuilder string = new StringBuilder();
                    string.append("getTokenUrl: ");
                    string.append("https://token.example/v1/thirdgame/getToken");
                    final String string2 = string.toString();
                    BaseLogger.defaultInstance.debug("gamesdk_token", string2);
                    final String string3 = HttpClient.postSync("https://token.example/v1/thirdgame/getToken", null, json);
                    // The anonymous TypeRef subclass captures the generic type ResponseBean for
                    // the parser.
                    final ResponseBean responseBean = (ResponseBean) ResponseParser.parseType(new TypeRef<ResponseBean>() {}, string3);
                    if (responseBean != null && responseBean.isSuccess()) {
                        final Map<String, GameTokenBean> data = responseBean.getData();
                        GameTokenBean gameTokenBean = null;
                        if (data != null) {
                            gameTokenBean = data.get("cmcp");
                        }
                        if (gameTokenBean != null) {
                            final String gameToken = gameTokenBean.getGame_token();
                            final long expireTime = gameTokenBean.getExpire_time();
                            final StringBuilder builder = new StringBuilder();
                            builder.append("saveGameTokenToLocal isTempGameToken: ");
                            builder.append(isTempGameToken);
                            builder.append(" game_token: ");
                            builder.append(TextUtils.isEmpty(gameToken) ? gameToken : "***");
                            builder.append(" expire_time: ");
                            builder.append(expireTime);
                            BaseLogger.defaultInstance.debug("gamesdk_token", builder.toString());
                            GameUtils.putString("cmcp", gameTokenBean.getGame_token());
                            GameUtils.putLong("cmcp-expire-time", gameTokenBean.getExpire_time());
                            // Marks the token as fresh for the one-hour rule in getGameToken and
                            // ends any retry chain.
                            GameTokenManager.lastTokenFetchTime = System.currentTimeMillis();
                            GameTokenManager.retryCount = 0;
                            if (httpCallback != null) {
                                httpCallback.onSuccess(gameToken);
                            }
                        }
                        else {
                            BaseLogger.defaultInstance.debug("gamesdk_token", StringUtils.newBuilder("initGameAccountInfo fail response: ").append(string3).toString());
                            new TokenErrorEvent().reportError(3, 2, "\u8bf7\u6c42\u5230\u7684\u6570\u636e\u4e3a\u7a7a", json, string3);
                            // A success response without a "cmcp" entry is treated as a failure
                            // and may be retried.
                            GameTokenManager.retryOrFail(httpCallback, "GetToken: Missing data");
                        }
                    }
                    else {
                        BaseLogger.defaultInstance.debug("gamesdk_token", StringUtils.newBuilder("initGameAccountInfo fail2 response: ").append(string3).toString());
                        final StringBuilder builder2 = new StringBuilder();
                        builder2.append("GetToken: ");
                        if (responseBean != null) {
                            final StringBuilder builder3 = new StringBuilder();
                            builder3.append(responseBean.getCode());
                            builder3.append(" ");
                            builder3.append(responseBean.getMsg());
                            token = builder3.toString();
                        }
                        else {
                            // A null responseBean, meaning the body failed to parse, is reported
                            // as "Network error".
                            token = "Network error";
                        }
                        builder2.append(token);
                        GameTokenManager.retryOrFail(httpCallback, builder2.toString());
                        new TokenErrorEvent().reportError(3, 1, "\u8bf7\u6c42\u5931\u8d25", json, string3);
                    }
                }
                catch (Exception ex) {
                    Log.e("gamesdk_token", "requestH5GameToken ", (Throwable)ex);
                    BaseLogger.defaultInstance.debug("gamesdk_token", "initGameAccountInfo fail3 e: " + ex.getMessage());
                    // Exceptions from the request or parsing take the same retry path as failed
                    // responses.
                    GameTokenManager.retryOrFail(httpCallback, StringUtils.newBuilder("Exception: ").append(ex.getMessage()).toString());
                    new TokenErrorEvent().reportError(3, 3, "\u8bf7\u6c42\u5f02\u5e38", json, StringUtils.newBuilder("requestH5GameToken error").append(ex.getMessage()).toString());
                }
            }
        });
    }

    /**
     * Retries while retryCount is below 3, so there are at most 4 attempts in total. The count
     * goes 0→1→2→3, and the fourth failure resets it and passes a RuntimeException carrying s to
     * onFailure.
     */
    public static void retryOrFail(final HttpClient.HttpCallback httpCallback, final String s) {
        if (retryCount < 3) {
            ++retryCount;
            requestH5GameToken(httpCallback);
        }
        else {
            retryCount = 0;
            if (httpCallback != null) {
                httpCallback.onFailure(new RuntimeException(s));
            }
        }
    }

    /**
     * An invalid token becomes null, and a missing message becomes "Invalid GameToken". A valid
     * token always goes out with a null message.
     */
    public static void dispatchGameToken(String gameToken, String s) {
        String gameToken2 = gameToken;
        final boolean validToken = DebugSettings.isValidToken(gameToken);
        if (!validToken) {
            gameToken2 = null;
        }
        if (validToken) {
            s = null;
        }
        else if (TextUtils.isEmpty((CharSequence)s)) {
            s = "Invalid GameToken";
        }
        synchronized (GameTokenManager.callbackLock) {
            final int size = GameTokenManager.pendingCallbacks.size();
            if (size > 0) {
                // gameToken is reused as the masked log line; the callbacks receive gameToken2.
                gameToken = StringUtils.newBuilder("onGameTokenResult => gameToken [").append(TextUtils.isEmpty(gameToken) ? gameToken : "***").append("]").toString();
                BaseLogger.defaultInstance.debug("gamesdk_token", gameToken);
                for (int i = 0; i < size; ++i) {
                    final EventCallback eventCallback = GameTokenManager.pendingCallbacks.get(i);
                    if (eventCallback != null) {
                        eventCallback.onEvent(gameToken2, s);
                    }
                }
                // Clearing after the loop means each registered callback hears exactly one result.
                GameTokenManager.pendingCallbacks.clear();
            }
        }
    }
}
