/*
 * Installs the downloaded package for the game shown in the details activity. It builds the APK
 * path from the game's download URL through DownloadUtil and hands that file to
 * CommonUtils.installApk. On any exception it shows an error toast and deletes the file, so the
 * user can download it again.
 */
package app.gamedetail.listeners;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

import java.io.File;

import app.sync.util.CommonUtils;
import app.data.model2.AppInfoData;
import app.data.model2.GameDetailData;
import app.cyratra.utils.DownloadUtil;
import kotlin.jvm.internal.Intrinsics;

public final class InstallApkClickListener implements View.OnClickListener {
    public final GameDetailsV3Activity activity;

    public InstallApkClickListener(GameDetailsV3Activity gameDetailsV3Activity) {
        this.activity = gameDetailsV3Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        GameDetailsV3Activity this$0 = this.activity;
        int i = GameDetailsV3Activity.defaultFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DownloadUtil downloadUtil = DownloadUtil.INSTANCE;
        Context context = this$0.getContext();
        GameDetailData gameData = this$0.gameData;
        // Stays null when gameData or its app info is missing, and getApkPath then receives null.
        String downloadUrl = null;
        if (gameData != null) {
            AppInfoData appInfo = gameData.getApp_info();
            if (appInfo != null) {
                downloadUrl = appInfo.getApp_download_url();
            }
        }
        File file = new File(downloadUtil.getApkPath(context, downloadUrl));
        try {
            CommonUtils.installApk(this$0.getContext(), file);
        } catch (Exception e) {
            CommonUtils.showToast("安装包错误，请重新下载！");
            // Removes the bad file so a later download starts from scratch; the return value of
            // delete is ignored.
            file.delete();
        }
    }
}
