/*
 * Fetches and caches the signed-in user's membership info. fetchMemberInfo checks for a valid uid
 * and posts a request. On a zero return code it stores the parsed reply under the shared lock,
 * then passes VIP status, first flag, level and deadline to the listener. A failure can schedule
 * one retry after 200 ms through MemberRetryTask. pullMemberInfo runs this as a named task when ad
 * sync is on and feeds the result into AdConfigHolder. Reads and writes of memberInfo hold lock,
 * which MembershipRefreshCallback also takes.
 */
package membership.web;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.game.misc.AdConfigHolder;
import app.game.misc.HttpClient;
import app.game.misc.NamedTask;
import app.stats.GameUtils;

import com.cmcm.cmgame.membership.bean.MemberInfoRes;

import okhttp3.RequestBody;

import com.google.gson.Gson;

public class MembershipManager {
    /**
     * Guards the cached info, the uid checks and AdConfigHolder.syncMemberInfo, so the cache and
     * the ad config are not updated at the same time from different threads.
     */
    public static final Object lock = new Object();
    /**
     * Stays null until a fetch succeeds, and is reset to null whenever no valid uid is available.
     */
    public static MemberInfoRes memberInfo;

    public static MemberInfoRes getMemberInfo() {
        synchronized (lock) {
            return memberInfo;
        }
    }

    public static void retryMemberInfo(PageStateListener callback) {
        Log.i("member_req", "get member info try again");
        // Posted on the main looper after 200 ms. MemberRetryTask passes autoRetry false, so each
        // failed request is retried at most once.
        new Handler(Looper.getMainLooper()).postDelayed(new MemberRetryTask(callback), 200); // 重试
    }

    /**
     *  主动从服务器拉取会员信息并更新广告配置
     */
    public static void pullMemberInfo() {
        if (!AdConfigHolder.syncEnabled) { // 没有开启广告同步则不更新广告配置
            return;
        }

        GameUtils.runTask(new NamedTask() {
            @Override
            public String getName() {
                return "pullMembershipData";
            }

            @Override
            public void run() {
                // autoRetry is true here, so one failed attempt is repeated after 200 ms.
                fetchMemberInfo(new MembershipCallbackBase() {
                    @Override
                    public void onMemberInfoChanged(boolean isVip, boolean isFirst, int level, long deadline) {
                        synchronized (lock) {
                            AdConfigHolder.syncMemberInfo(isVip, isFirst, level, deadline);
                        }
                    }
                }, true);
            }
        });
    }

    public static void fetchMemberInfo(final PageStateListener callback, final boolean autoRetry) {
        Log.d("member_req", "get member info");

        String url = "https://member.service.example/vip/base/info";
        if (!TextUtils.isEmpty(url)) {
            synchronized (lock) {
                long uid = AdConfigHolder.getUid();
                // A uid below 1 counts as not signed in: the cache is cleared, no request is sent
                // and the listener is not called.
                if (uid < 1) {
                    Log.i("member_req", "not viable uid served");
                    memberInfo = null;
                    return;
                }
            }

            String params = HttpClient.buildParams();
            HttpClient.post(url, null, RequestBody.create(HttpClient.mediaType, params), new HttpClient.HttpCallback() {
                @Override
                public void onSuccess(String json) {
                    Gson converter = new Gson();
                    // A reply without a common response block is logged and dropped, with no retry
                    // and no listener call.
                    MemberInfoRes res = GameUtils.wrapClass(MemberInfoRes.class).cast(converter.fromJson(json, MemberInfoRes.class));
                    if (res.getRespCommon() == null) {
                        Log.e("member_req", "get member info failed");
                        return;
                    }

                    int ret = res.getRespCommon().getRet();
                    if (ret == 0) {
                        Log.i("member_req", "get member info success");

                        // 使用会员结果保存uid保证一致性
                        synchronized (lock) {
                            // The uid is read again at success time, so the cached result carries
                            // the login that is current when the reply arrives.
                            res.setUid(AdConfigHolder.getUid());
                            memberInfo = res;
                        }

                        // The listener is called after the lock is released; the listener in
                        // pullMemberInfo takes the lock again for its own update.
                        callback.onMemberInfoChanged(res.isVip(), res.isFirst(), res.getBase().getLevel(), res.getBase().getDeadline());
                    } else {
                        String msg = res.getRespCommon().getMsg();
                        Log.e("member_req", "get member info failed，ret: " + ret + "-" + msg);

                        // A non-zero ret, like a transport failure below, is retried only when
                        // autoRetry is set.
                        if (autoRetry) {
                            retryMemberInfo(callback);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Log.e("member_req", "get member info failed", t);

                    if (autoRetry) {
                        retryMemberInfo(callback);
                    }
                }
            });
        } else {
            Log.i("member_req", "error url: " + url);
        }
    }
}
