/*
 * Handles the auth-login response. The body is parsed into a LoginInfoBean. When ret is 0 and the
 * token is non-empty, the login is stored through updateLoginInfo, the refresh timestamp is set
 * and the caller gets true. Every other outcome gives the caller false with an "AuthLogin:"
 * message and sends a TokenErrorEvent carrying the request nonce and the raw data.
 */
package app.cmgame;

import app.cmgame.sdk.logging.local.BaseLogger;
import app.stats.GameUtils;
import app.stats.TokenErrorEvent;
import app.game.misc.HttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.util.StringUtils;

import com.cmcm.cmgame.bean.CommonRes;
import com.cmcm.cmgame.bean.LoginInfoBean;

public class AuthLoginCallback implements HttpClient.HttpCallback {
    public final AccountManager accountManager;
    public final OnResultCallback callback;
    public final String nonce;
    public AuthLoginCallback(AccountManager accountManager, OnResultCallback callback, String nonce) {
        this.accountManager = accountManager;
        this.callback = callback;
        this.nonce = nonce;
    }

    @Override
    public void onSuccess(String data) {
        LoginInfoBean bean;
        try {
            // Malformed JSON leaves bean null, which ends in the "Invalid RespCommon" branch.
            Object parsed = new Gson().fromJson(data, LoginInfoBean.class);
            bean = (LoginInfoBean) GameUtils.wrapperType(LoginInfoBean.class).cast(parsed);
        } catch (JsonParseException e) {
            bean = null;
        }
        CommonRes respCommon = bean != null ? bean.getRespCommon() : null;
        if (respCommon != null) {
            int ret = respCommon.getRet();
            if (ret == 0) {
                BaseLogger.defaultInstance.info("gamesdk_Request", "AuthLogin成功");
                // When ret is 0, the user info is expected to be present. A non-empty token is
                // required before anything is stored.
                if (!bean.getUserInfo().getToken().isEmpty()) {
                    accountManager.updateLoginInfo(bean);
                    // Stamping the refresh time makes refreshToken skip the rest of today.
                    GameUtils.putLong("key_last_refresh_token", System.currentTimeMillis());
                    callback.onResult(true, null);
                } else {
                    callback.onResult(false, "AuthLogin: Empty Token");
                    BaseLogger.defaultInstance.info("gamesdk_Request", "performAuthLogin，token为空");
                    new TokenErrorEvent().reportError(4, 2, "请求到的数据为空", nonce, data);
                }
            } else {
                final String str = StringUtils.concatInt("AuthLogin失败，ret：", ret);
                BaseLogger.defaultInstance.error("gamesdk_Request", str);
                // The caller's message combines the ret code with the server's msg.
                callback.onResult(false, StringUtils.builderOf("AuthLogin: ", ret, " ").append(respCommon.getMsg()).toString());
                new TokenErrorEvent().reportError(4, 1, "请求失败", nonce, data);
            }
        } else {
            BaseLogger.defaultInstance.error("gamesdk_Request", "AuthLogin数据异常");
            callback.onResult(false, "AuthLogin: Invalid RespCommon");
            new TokenErrorEvent().reportError(4, 3, "请求异常", nonce, data);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // Network failures reach the caller with the exception message after "AuthLogin: Post
        // Failed".
        BaseLogger.defaultInstance.errorWithThrowable("gamesdk_Request", "请求AuthLogin接口异常了：", error);
        callback.onResult(false, StringUtils.newBuilder("AuthLogin: Post Failed ").append(error.getMessage()).toString());
        new TokenErrorEvent().reportError(4, 3, "请求异常", nonce, StringUtils.newBuilder("error: ").append(error.getMessage()).toString());
    }
}
