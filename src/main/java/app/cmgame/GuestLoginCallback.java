/*
 * Handles the guest-login response. When ret is 0, the login is stored through updateLoginInfo,
 * the refresh timestamp is set and the caller gets true. A non-zero ret, unparseable data or a
 * transport failure gives the caller false with a "GuestLogin:" message and sends a
 * TokenErrorEvent carrying the nonce.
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

public class GuestLoginCallback implements HttpClient.HttpCallback {
    public final AccountManager accountManager;
    public final OnResultCallback callback;
    public final String nonce;
    public GuestLoginCallback(AccountManager accountManager, OnResultCallback callback, String nonce) {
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
            // Unlike AuthLoginCallback, there is no token check here. updateLoginInfo rejects an
            // empty token on its own, but the caller is still told true.
            if (ret == 0) {
                BaseLogger.defaultInstance.info("gamesdk_Request", "游客登录成功");
                accountManager.updateLoginInfo(bean);
                GameUtils.putLong("key_last_refresh_token", System.currentTimeMillis());
                callback.onResult(true, null);
            } else {
                // The error log carries the request nonce and the raw response so a failed guest
                // login can be traced.
                final String str = StringUtils.appendThree(StringUtils.newBuilder("游客登录失败，ret："), nonce, " === ", data);
                BaseLogger.defaultInstance.error("gamesdk_Request", str);
                callback.onResult(false, StringUtils.builderOf("GuestLogin: ", ret, " ").append(respCommon.getMsg()).toString());
                new TokenErrorEvent().reportError(1, 1, "请求失败", nonce, data);
            }
        } else {
            BaseLogger.defaultInstance.error("gamesdk_Request", "游客登录数据异常");
            callback.onResult(false, "GuestLogin: Invalid RespCommon");
            new TokenErrorEvent().reportError(1, 3, "请求异常", nonce, data);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        BaseLogger.defaultInstance.errorWithThrowable("gamesdk_Request", "游客登录失败", error);
        // Network failures reach the caller with the exception message after "GuestLogin: Post
        // Failed".
        callback.onResult(false, StringUtils.newBuilder("GuestLogin: Post Failed ").append(error.getMessage()).toString());
        new TokenErrorEvent().reportError(1, 3, "请求异常", nonce, StringUtils.newBuilder("error: ").append(error.getMessage()).toString());
    }
}
