/*
 * Keeps the signed-in user's details in memory and mirrors the token, uid and restore payload into
 * Prefs, so each getter falls back to the cached value when no user is held. loginOrRestore picks
 * auth login when a restore payload exists and guest login otherwise. Each request posts a fresh
 * nonce signed by HttpClient and hands the response to a callback, which calls updateLoginInfo on
 * success. updateLoginInfo stores the user, persists its fields, notifies the host activity and
 * pulls membership info. refreshToken swaps in a new token at most once per calendar day while
 * logged in.
 */
package app.cmgame;

import android.app.Activity;
import android.text.TextUtils;

import app.cmgame.sdk.logging.local.BaseLogger;
import membership.web.MembershipManager;
import app.stats.GameUtils;
import app.stats.TokenErrorEvent;
import app.game.misc.AdConfigHolder;
import app.game.misc.HttpClient;
import app.game.misc.Prefs;
import app.cmgame.core.util.SharedPrefsStorage;
import com.google.gson.Gson;
import app.util.StringUtils;

import com.android.youzhuan.activity.CmGameActivity;
import com.cmcm.cmgame.bean.LoginInfoBean;
import com.cmcm.cmgame.bean.RefreshTokenBean;
import com.cmcm.cmgame.bean.UserInfoBean;

import okhttp3.RequestBody;

public class AccountManager {

    /**
     * Guards reads of userInfo in getUserInfo and the write in updateLoginInfo.
     */
    public final Object lock = new Object();
    /**
     * The callback argument is ignored. Each construction loads the "native-gamesdk" native
     * library, and Holder builds only one instance.
     */
    public AccountManager(NoOpAuthCallback callback) {
        System.loadLibrary("native-gamesdk");
    }

    /**
     * The JVM initializes this nested class on first access to INSTANCE, so the singleton and its
     * native library load lazily and exactly once.
     */
    public static final class Holder {
        public static final AccountManager INSTANCE = new AccountManager(null);
    }

    /**
     * Returns null until updateLoginInfo has accepted a login in this process, which is why every
     * caller checks for null and falls back to Prefs.
     */
    public final UserInfoBean getUserInfo() {
        synchronized (lock) {
            return userInfo;
        }
    }

    /**
     * Written only by updateLoginInfo in this class; read it through getUserInfo so the read takes
     * the lock.
     */
    public UserInfoBean userInfo;
    /**
     * Prefers the in-memory payload; otherwise returns the cached one, or "" when nothing has been
     * cached.
     */
    public String getRestorePayload() {
        if (getUserInfo() != null) {
            return getUserInfo().getRestorePayLoad();
        }

        return Prefs.getString("key_restore_payload_cache", "");
    }

    public String getToken2() {
        if (getUserInfo() != null) {
            return getUserInfo().getToken();
        }
        return Prefs.getString("key_biz_token_cache", "");
    }

    /**
     * Returns 0 when no user is held and no uid is cached; isLoggedIn treats 0 as "no account".
     */
    public long getUid2() {
        if (getUserInfo() != null) {
            return getUserInfo().getUid();
        }
        return Prefs.getLong("key_user_id_cache", 0L);
    }

    /**
     * Both parts must hold. For example, uid 42 with an empty token counts as logged out and
     * triggers a new login.
     */
    public boolean isLoggedIn() {
        return getUid2() != 0 && !TextUtils.isEmpty((CharSequence) getToken2());
    }

    /**
     * When already logged in, membership info is pulled and the callback gets TRUE synchronously.
     * Otherwise the result arrives later from the HTTP callback, or synchronously with FALSE when
     * the URL is unusable.
     */
    public void loginOrRestore(final OnResultCallback callback) {
        if (!isLoggedIn()) {
            String restorePayLoad = getRestorePayload();
            String tmpRestorePayLoad = null;
            // The payload is printed only when it is empty; any real value is logged as "***".
            BaseLogger.defaultInstance.info("gamesdk_Request", StringUtils.concatAll("getTrulyRestorePayload restorePayLoad: ", TextUtils.isEmpty(restorePayLoad) ? restorePayLoad : "***", " tmpRestorePayLoad: ", tmpRestorePayLoad));
            // A non-empty stored payload is used as is. Otherwise tmpRestorePayLoad is still null
            // here, so control falls to the final branch and the payload becomes "", which routes
            // to guest login.
            if (!TextUtils.isEmpty((CharSequence) restorePayLoad)) {
                tmpRestorePayLoad = restorePayLoad;
            } else if (!TextUtils.isEmpty((CharSequence) tmpRestorePayLoad)) {
                if (getUserInfo() != null)
                    getUserInfo().setRestorePayLoad(tmpRestorePayLoad);
                Prefs.putString("key_restore_payload_cache", tmpRestorePayLoad);
            } else {
                tmpRestorePayLoad = "";
            }
            // A non-empty payload selects auth login; an empty one selects guest login.
            if (!TextUtils.isEmpty((CharSequence) tmpRestorePayLoad)) {
                BaseLogger.defaultInstance.info("gamesdk_Request", "开始AuthLogin");


                final String url = ApiUrls.authLoginUrl;
                // The URL must be non-empty and start with http: or https:. Otherwise no request
                // is made and the caller is told FALSE at once.
                if (!TextUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
                    // The nonce is both the request body and the input to the signature. The
                    // callback also keeps it so its error reports can quote it.
                    final String nonce = HttpClient.generateNonce();
                    final String signature = HttpClient.sign(nonce);
                    final RequestBody body = RequestBody.create(HttpClient.MEDIA_TYPE, nonce);
                    HttpClient.postSigned(url, signature, body, new AuthLoginCallback(this, callback, nonce));
                }
                else {
                    final String str2 = StringUtils.concat("performAuthLogin error and url: ", url);
                    BaseLogger.defaultInstance.info("gamesdk_Request", str2);
                    callback.onResult(Boolean.FALSE, "AuthLogin: Invalid URL");
                }
            }
            else {
                BaseLogger.defaultInstance.debug("gamesdk_Request", "get tourist account");
                final String url = ApiUrls.touristLoginUrl;
                if (!TextUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
                    final String nonce = HttpClient.generateNonce();
                    final String signature = HttpClient.sign(nonce);
                    final RequestBody body = RequestBody.create(HttpClient.MEDIA_TYPE, nonce);
                    HttpClient.postSigned(url, signature, body, new GuestLoginCallback(this, callback, nonce));
                }
                else {
                    final String str2 = StringUtils.concat("guestLogin error and url: ", url);
                    BaseLogger.defaultInstance.info("gamesdk_Request", str2);
                    callback.onResult(Boolean.FALSE, "GuestLogin: Invalid URL");
                }
            }
        }
        else {
            // Membership info is pulled before the caller hears of success.
            MembershipManager.pullMemberInfo();
            callback.onResult(Boolean.TRUE, null);
        }
    }

    /**
     * Expects a non-null bean. When it has no user info or an empty token, an error is reported
     * and the previously stored user and cached values stay untouched.
     */
    public void updateLoginInfo(LoginInfoBean loginInfoBean) {
        synchronized (lock) {
            UserInfoBean tmpUserInfo = loginInfoBean.getUserInfo();
            if (tmpUserInfo == null || tmpUserInfo.getToken().isEmpty()) {
                BaseLogger.defaultInstance.error("gamesdk_Request", "更新用户数据，token为空");
                new TokenErrorEvent().reportError(1, 2, "请求到的数据为空", "", "");
                return;
            }
            // Logs the restore payload only when it is empty; a real value appears as "***".
            BaseLogger.defaultInstance.info("gamesdk_Request", "updateLoginInfo loginInfo: " + (TextUtils.isEmpty(tmpUserInfo.getRestorePayLoad()) ? tmpUserInfo.getRestorePayLoad() : "***"));
            synchronized (lock) {
                userInfo = tmpUserInfo;
            }

            // Persisting these three values lets getToken2, getUid2 and getRestorePayload answer
            // after the in-memory user is gone, for example in a new process.
            Prefs.putString("key_biz_token_cache", tmpUserInfo.getToken());
            Prefs.putLong("key_user_id_cache", tmpUserInfo.getUid());
            Prefs.putString("key_restore_payload_cache", tmpUserInfo.getRestorePayLoad());
            ((SharedPrefsStorage) Prefs.storage).preferences.edit().putBoolean("key_account_is_login", true).apply();

            // With no mobile, "" is stored, so a masked number from an earlier account is
            // overwritten.
            UserInfoBean.Mobile mobile = tmpUserInfo.getMobile();
            String maskedMobile = "";
            if (mobile != null) {
                maskedMobile = mobile.getMaskedMobile();
            }
            GameUtils.putString("key_masked_mobile", maskedMobile);
            // The host activity is told of the payload only when the payload is non-empty and a
            // host is set; the host must be a CmGameActivity.
            Activity activity = AdConfigHolder.host;
            if (!TextUtils.isEmpty(tmpUserInfo.getRestorePayLoad()) && activity != null) {
                ((CmGameActivity) activity).onLoginInfo(tmpUserInfo.getRestorePayLoad());
            }
        }
        // Runs after the synchronized block, so the membership pull happens without holding the
        // lock.
        MembershipManager.pullMemberInfo();
    }

    /**
     * Nothing is reported back to a caller; outcomes go only to the log and to TokenErrorEvent.
     */
    public void refreshToken() {
        if (!isLoggedIn()) {
            BaseLogger.defaultInstance.info("gamesdk_Request", "未登录，不需要刷新token");
            return;
        }
        // The login callbacks write the same timestamp, so a refresh is skipped for the rest of
        // the day a login succeeded. A stored 0 means never refreshed.
        long refreshTime = GameUtils.getLong("key_last_refresh_token", 0L);
        if (refreshTime > 0 && GameUtils.isToday(refreshTime)) {
            BaseLogger.defaultInstance.info("gamesdk_Request", "今天刷新token已完成");
            return;
        }
        BaseLogger.defaultInstance.info("gamesdk_Request", "开始刷新token");
        final String url = ApiUrls.refreshTokenUrl;
        // With an unusable URL the refresh is only logged.
        if (!TextUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
            final String nonce = HttpClient.generateNonce();
            final String signature = HttpClient.sign(nonce);
            final RequestBody body = RequestBody.create(HttpClient.MEDIA_TYPE, nonce);
            HttpClient.postSigned(url, signature, body, new HttpClient.HttpCallback() {
                @Override
                public void onFailure(Throwable error) {
                    BaseLogger.defaultInstance.errorWithThrowable("gamesdk_Request", "请求刷新token接口异常了：", error);
                    new TokenErrorEvent().reportError(2, 3, "请求异常", nonce, StringUtils.newBuilder("error: ").append(error.getMessage()).toString());
                }

                @Override
                public void onSuccess(String data) {
                    Object parsed = new Gson().fromJson(data, RefreshTokenBean.class);
                    RefreshTokenBean refreshTokenBean = (RefreshTokenBean) GameUtils.wrapperType(RefreshTokenBean.class).cast(parsed);
                    // There are three failure cases: no respCommon, a non-zero ret, and ret 0 with
                    // an empty refresh token. Each sends its own TokenErrorEvent.
                    if (refreshTokenBean.getRespCommon() != null) {
                        int ret = refreshTokenBean.getRespCommon().getRet();
                        if (ret == 0) {
                            if (!TextUtils.isEmpty(refreshTokenBean.getRefreshToken())) {
                                BaseLogger.defaultInstance.info("gamesdk_Request", "刷新token成功");
                                String refreshToken = refreshTokenBean.getRefreshToken();
                                // The token is updated both in memory, when a user is held, and in
                                // Prefs, so getToken2 returns the new value on either path.
                                if (getUserInfo() != null) {
                                    getUserInfo().setToken(refreshToken);
                                }
                                Prefs.putString("key_biz_token_cache", refreshToken);
                                // The timestamp is written only on success, so a failed refresh is
                                // tried again on the next call the same day.
                                GameUtils.putLong("key_last_refresh_token", System.currentTimeMillis());
                                // The restore payload in the response is optional. When present,
                                // it replaces the stored one and is pushed to the host activity
                                // like a fresh login.
                                if (!TextUtils.isEmpty(refreshTokenBean.getRestorePayload())) {
                                    String restorePayload = refreshTokenBean.getRestorePayload();
                                    if (getUserInfo() != null) {
                                        getUserInfo().setRestorePayLoad(restorePayload);
                                    }
                                    Prefs.putString("key_restore_payload_cache", restorePayload);
                                    Activity activity = AdConfigHolder.host;
                                    if (activity != null) {
                                        ((CmGameActivity) activity).onLoginInfo(refreshTokenBean.getRestorePayload());
                                    }
                                }
                            } else {
                                new TokenErrorEvent().reportError(2, 2, "请求到的数据为空", nonce, data);
                            }
                        } else {
                            final String error2 = StringUtils.concatInt("刷新token失败，ret：", ret);
                            BaseLogger.defaultInstance.error("gamesdk_Request", error2);
                            new TokenErrorEvent().reportError(2, 3, "请求异常", nonce, data);
                        }
                    } else {
                        BaseLogger.defaultInstance.error("gamesdk_Request", "刷新token数据异常");
                        new TokenErrorEvent().reportError(2, 1, "请求失败", nonce, data);
                    }
                }
            });
        } else {
            String error = StringUtils.concat("performRefreshToken error and url: ", url);
            BaseLogger.defaultInstance.info("gamesdk_Request", error);
        }
    }
}
