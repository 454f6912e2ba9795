/*
 * Kotlin function object that acts only when given true. It logs an openGame analytics event, then
 * launches the game whose package name comes from the details activity's app info. False or null
 * does nothing.
 */
package app.gamedetail.listeners;

import android.content.Context;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

import app.sync.util.CommonUtils;
import app.data.model2.AppInfoData;
import app.data.model2.GameDetailData;
import app.cyratra.utils.UmengUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenGameAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final GameDetailsV3Activity activity;

    public OpenGameAction(GameDetailsV3Activity gameDetailsV3Activity) {
        super(1);
        this.activity = gameDetailsV3Activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        // Only Boolean.TRUE counts as true; both null and FALSE map to false.
        invoke(Intrinsics.areEqual(bool, Boolean.TRUE));
        return Unit.INSTANCE;
    }

    public void invoke(boolean z) {
        if (z) {
            // The event call and the launch share one try, so a failure in either is caught.
            try {
                UmengUtil.onEvent(this.activity.getContext(), "openGame");
                Context context = this.activity.getContext();
                GameDetailData gameData = this.activity.gameData;
                // Null when gameData or app info is absent, and it is then passed to launchGame as
                // is.
                String pkgName = null;
                if (gameData != null) {
                    AppInfoData appInfo = gameData.getApp_info();
                    if (appInfo != null) {
                        pkgName = appInfo.getApp_pkg_name();
                    }
                }
                CommonUtils.launchGame(context, pkgName);
            } catch (Exception e) {
                // Tells the user that launching failed and to try opening the game by hand.
                CommonUtils.showToast("启动失败,请尝试手动打开");
            }
        }
    }
}
