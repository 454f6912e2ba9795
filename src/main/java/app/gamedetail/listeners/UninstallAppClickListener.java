/*
 * Starts the system uninstall flow for the game shown in the details activity. It uses a DELETE
 * intent whose data is a package URI built from the app info's package name. It then notifies the
 * activity through onUninstallRequested and makes the labelTwo view visible.
 */
package app.gamedetail.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

import app.data.model2.AppInfoData;
import app.data.model2.GameDetailData;
import kotlin.jvm.internal.Intrinsics;

public final class UninstallAppClickListener implements View.OnClickListener {
    public final GameDetailsV3Activity activity;

    public UninstallAppClickListener(GameDetailsV3Activity gameDetailsV3Activity) {
        this.activity = gameDetailsV3Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        GameDetailsV3Activity this$0 = this.activity;
        int i = GameDetailsV3Activity.defaultFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GameDetailData gameData = this$0.gameData;
        AppInfoData appInfo;
        // The package name is null when gameData or its app info is missing.
        String pkgName = (gameData != null && (appInfo = gameData.getApp_info()) != null) ? appInfo.getApp_pkg_name() : null;
        // The intent only opens the system uninstall screen, so the steps below run straight away,
        // not after the app has been removed.
        this$0.getContext().startActivity(new Intent("android.intent.action.DELETE", Uri.fromParts("package", pkgName, null)));
        // Called right after the uninstall screen is requested, before the user confirms or
        // cancels.
        this$0.onUninstallRequested();
        TextView llDownload = this$0.getBinding().labelTwo;
        // Shows the download area again
        Intrinsics.checkNotNullExpressionValue(llDownload, "mBinding.llDownload");
        Intrinsics.checkNotNullParameter(llDownload, "<this>");
        // 0 is View.VISIBLE.
        llDownload.setVisibility(0);
    }
}
