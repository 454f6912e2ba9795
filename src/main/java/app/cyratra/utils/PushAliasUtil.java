/*
 * Derives the push alias from the static user id and registers it with analytics and the push
 * service, ignoring any exception.
 */
package app.cyratra.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.android.youzhuan.application.YouzhuanApplication;
import com.umeng.analytics.MobclickAgent;

import app.ui.activitystack.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class PushAliasUtil {
    public static final void updatePushAlias(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            // Ids 0 and -1 count as no user and yield an empty alias; an id of 42 yields "42".
            String alias = YouzhuanApplication.userId == 0 || YouzhuanApplication.userId == -1 ? "" : String.valueOf(YouzhuanApplication.userId);
            Logger2.logDebug(Intrinsics.stringPlus("updateAlias:", alias));
            // The push alias is set even when empty, but the analytics sign-in happens only for a
            // real id.
            if (alias.length() > 0) {
                MobclickAgent.onProfileSignIn(alias);
            }
            JPushInterface.setAlias(ctx, 0, alias);
        } catch (Exception ignored) {
        }
    }
}
