/*
 * Copies the current game's package name to the clipboard when clicked, reading it from the detail
 * activity's game data at click time rather than at construction.
 */
package app.gamedetail.listeners;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

import app.ui.activitystack.ClickUtils;
import app.data.model2.AppInfoData;
import app.data.model2.GameDetailData;
import app.sync.util.CommonUtils;

/**
 * 复制包名按钮
 */
public final class CopyPackageClickListener implements View.OnClickListener {
    /**
     * 游戏详情界面
     */
    public final GameDetailsV3Activity activity;

    public  CopyPackageClickListener(GameDetailsV3Activity gameDetailsV3Activity) {
        this.activity = gameDetailsV3Activity;
    }

    @Override
    public final void onClick(View view) {
        // Rapid repeat clicks on the same view id are ignored, so one tap leads to one copy.
        if (!ClickUtils.isFastClick(view.getId())) {
            Context context = activity.getContext();
            GameDetailData gameDetail = activity.gameData;
            // Stays null if gameData or its app info is null, and is handed to copyText as is.
            String packageName = null;
            if (gameDetail != null) {
                AppInfoData appInfo = gameDetail.getApp_info();
                if (appInfo != null) {
                    packageName = appInfo.getApp_pkg_name();
                }
            }
            CommonUtils.copyText(context, packageName);
        }
    }
}
