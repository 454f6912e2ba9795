/*
 * Builds and shows a non-cancelable app update dialog from a version result, unless one is already
 * showing. It inflates the update layout, binds every required view, and fills in the version, an
 * install-failure hint and up to five release-note lines. For non-forced updates it records
 * today's date and shows the close controls. It then deletes any APK already at the download path
 * and wires the download, install and dismiss click listeners, which share the binding, context
 * and URL.
 */
package app.cyratra.utils;

import app.util.StringUtils;
import app.data.model.VersionDialog;
import app.storage.AppConfig;
import app.device.identity.DateFormats;
import app.ui.binding.OrderDetailBinding2;
import app.update.UpdateCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.youzhuan.application.YouzhuanApplication;
import com.zw.youpai.R;

import java.io.File;
import java.util.Date;
import java.util.List;

public final class UpdateDialogHelper {
    /**
     * The single dialog instance; a new one is built only when this is null or no longer showing.
     */
    public static AlertDialog updateDialog;
    public static UpdateCallback updateCallback;
    /** The download of the new version while it runs; null when none runs. */
    public static DownloadCallback currentDownload;

    public static final void showUpdateDialog(VersionDialog result, Context context) {
        Intrinsics.checkNotNullParameter(result, "result");
        // A null context returns without showing anything.
        if (context == null) return;

        if (updateDialog == null || !updateDialog.isShowing()) {
            // Shown first so the dialog's own content is installed before its window content is
            // replaced with the inflated layout further down.
            updateDialog = new AlertDialog.Builder(context).create();
            if (updateDialog != null) {
                updateDialog.show();
            }
            if (updateDialog != null) {
                updateDialog.setCanceledOnTouchOutside(false);
            }
            if (updateDialog != null) {
                updateDialog.setCancelable(false);
            }
            if (updateDialog != null) {
                Window window = updateDialog.getWindow();
                if (window != null) {
                    StringUtils.setupWindow(null, null, window);
                }
            }

            // With no parent given, the root's layout attributes are not applied during inflation.
            View updateDialogView = LayoutInflater.from(context).inflate(R.layout.update_dialog, null, false);

            // Every view of the layout is required; the first missing one is reported by its resource name
            OrderDetailBinding2 viewBinding = null;
            // Holds the ID being looked up, so after a break it names the view that was missing.
            int missingId;
            findViews:
            {
                missingId = R.id.iv_bg;
                ImageView bgImage = (ImageView) updateDialogView.findViewById(missingId);
                if (bgImage == null) break findViews;
                missingId = R.id.iv_close;
                ImageView closeImage = (ImageView) updateDialogView.findViewById(missingId);
                if (closeImage == null) break findViews;
                missingId = R.id.laydia;
                LinearLayout dialogLayout = (LinearLayout) updateDialogView.findViewById(missingId);
                if (dialogLayout == null) break findViews;
                missingId = R.id.ll_downloading;
                LinearLayout downloadingLayout = (LinearLayout) updateDialogView.findViewById(missingId);
                if (downloadingLayout == null) break findViews;
                missingId = R.id.pro_update;
                ProgressBar updateProgress = (ProgressBar) updateDialogView.findViewById(missingId);
                if (updateProgress == null) break findViews;
                missingId = R.id.scrollView2;
                ScrollView contentScroll = (ScrollView) updateDialogView.findViewById(missingId);
                if (contentScroll == null) break findViews;
                missingId = R.id.textpro;
                TextView progressText = (TextView) updateDialogView.findViewById(missingId);
                if (progressText == null) break findViews;
                missingId = R.id.tv_cancel;
                TextView cancelText = (TextView) updateDialogView.findViewById(missingId);
                if (cancelText == null) break findViews;
                missingId = R.id.tv_install_fail;
                TextView installFailText = (TextView) updateDialogView.findViewById(missingId);
                if (installFailText == null) break findViews;
                missingId = R.id.tv_update;
                TextView updateText = (TextView) updateDialogView.findViewById(missingId);
                if (updateText == null) break findViews;
                missingId = R.id.tv_updateTit;
                TextView updateTitleText = (TextView) updateDialogView.findViewById(missingId);
                if (updateTitleText == null) break findViews;
                missingId = R.id.tv_version;
                TextView versionText = (TextView) updateDialogView.findViewById(missingId);
                if (versionText == null) break findViews;
                missingId = R.id.txt_1;
                TextView lineText1 = (TextView) updateDialogView.findViewById(missingId);
                if (lineText1 == null) break findViews;
                missingId = R.id.txt_2;
                TextView lineText2 = (TextView) updateDialogView.findViewById(missingId);
                if (lineText2 == null) break findViews;
                missingId = R.id.txt_3;
                TextView lineText3 = (TextView) updateDialogView.findViewById(missingId);
                if (lineText3 == null) break findViews;
                missingId = R.id.txt_4;
                TextView lineText4 = (TextView) updateDialogView.findViewById(missingId);
                if (lineText4 == null) break findViews;
                missingId = R.id.txt_5;
                TextView lineText5 = (TextView) updateDialogView.findViewById(missingId);
                if (lineText5 == null) break findViews;

                // Reached only when all seventeen lookups succeed; the root view is cast to
                // LinearLayout.
                viewBinding = new OrderDetailBinding2((LinearLayout) updateDialogView, bgImage, closeImage,
                        dialogLayout, downloadingLayout, updateProgress, contentScroll, progressText, cancelText,
                        installFailText, updateText, updateTitleText, versionText, lineText1, lineText2,
                        lineText3, lineText4, lineText5);
            }
            if (viewBinding == null) {
                String resourceName = updateDialogView.getResources().getResourceName(missingId);
                // Fails fast with the full resource name of the missing view instead of returning
                // a half-built dialog.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.from(context))");

            // updateDialog was created above in this branch, so this window belongs to the dialog
            // just shown.
            Window window2 = updateDialog.getWindow();
            if (window2 != null) {
                window2.setContentView(viewBinding.rootView);
            }

            // The version gets a V prefix, so version 2.3.1 displays as V2.3.1.
            viewBinding.tvTotalReward.setText("V" + result.getData().getUpgrade().getVersion());
            // The hint tells the user to download from the official website at the application's
            // website URL if installation fails.
            viewBinding.tvTaskId.setText(StringUtils.stringBuilderOf("如果安装失败，请到").append(YouzhuanApplication.websiteUrl).append("官网下载").toString());

            // An is_force value of 1 hides both close controls, so the user cannot dismiss the
            // dialog. Any other value stores today's formatted date through setShowUpdateDate and
            // shows the controls.
            if (result.getData().getUpgrade().getIs_force() == 1) {
                viewBinding.tvRemainReward.setVisibility(View.GONE);
                viewBinding.ivBack.setVisibility(View.GONE);
            } else {
                AppConfig.INSTANCE.setShowUpdateDate(DateFormats.dateFormat().format(new Date()));
                viewBinding.tvRemainReward.setVisibility(View.VISIBLE);
                viewBinding.ivBack.setVisibility(View.VISIBLE);
            }

            // When the description is null, no release-note line is filled or made visible here.
            String description = result.getData().getUpgrade().getDescription();
            if (description != null) {
                String upgradeDescription = result.getData().getUpgrade().getDescription();
                Intrinsics.checkNotNullExpressionValue(upgradeDescription, "result.data.upgrade.description");
                // Comma-separated release notes fill up to five lines
                List updateList = StringsKt.split(upgradeDescription, new String[]{","}, false, 0);
                int i = 0;
                // size is the last index. An empty description still splits into one empty item,
                // so the loop runs at least once.
                int size = updateList.size() - 1;

                if (size >= 0) {
                    while (true) {
                        // Items past the fifth have no line to fill and are skipped, but the loop
                        // still runs to the last index.
                        switch (i) {
                            case 0:
                                viewBinding.tvUpdateTime.setVisibility(View.VISIBLE);
                                viewBinding.tvUpdateTime.setText((CharSequence) updateList.get(i));
                                break;
                            case 1:
                                viewBinding.tvOrderId.setVisibility(View.VISIBLE);
                                viewBinding.tvOrderId.setText((CharSequence) updateList.get(i));
                                break;
                            case 2:
                                viewBinding.tvDivTitle.setVisibility(View.VISIBLE);
                                viewBinding.tvDivTitle.setText((CharSequence) updateList.get(i));
                                break;
                            case 3:
                                viewBinding.tvDescription.setVisibility(View.VISIBLE);
                                viewBinding.tvDescription.setText((CharSequence) updateList.get(i));
                                break;
                            case 4:
                                viewBinding.tvTitle.setVisibility(View.VISIBLE);
                                viewBinding.tvTitle.setText((CharSequence) updateList.get(i));
                                break;
                        }

                        // For example, "fix,speed,ui" gives size 2, fills the first three lines
                        // and stops after index 2.
                        if (i == size) {
                            break;
                        }

                        ++i;
                    }
                }
            }


            // The dialog starts in the pre-download state: tvTotal is shown and main is hidden.
            viewBinding.tvTotal.setVisibility(View.VISIBLE);
            viewBinding.main.setVisibility(View.GONE);
            String downloadUrl = result.getData().getUpgrade().getDownload_url();
            // The path is derived from the context and the download URL. A file already there is
            // deleted, so an earlier download is not reused.
            String apkPath = DownloadUtil.INSTANCE.getApkPath(context, downloadUrl);
            File file = new File(apkPath);
            if (file.exists()) {
                file.delete();
            }

            // The download listener and the install listener get the same binding, context and
            // URL. The install listener also gets the File whose path was just cleared.
            viewBinding.main.setOnClickListener((View.OnClickListener) (new ViewDownloadListener(viewBinding, context, downloadUrl)));
            viewBinding.tvTotal.setOnClickListener((View.OnClickListener) (new InstallClickListener(file, context, viewBinding, downloadUrl)));
            // One shared dismiss listener serves both close controls, which stay hidden for forced
            // updates.
            DismissListener dismissListener = DismissListener.INSTANCE;
            viewBinding.ivBack.setOnClickListener(dismissListener);
            viewBinding.tvRemainReward.setOnClickListener(dismissListener);


        }
    }
}
