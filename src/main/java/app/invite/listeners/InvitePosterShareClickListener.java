/*
 * Opens a bottom share sheet for the invite posters when the share control is clicked, unless the
 * click repeats too fast or there are no posters. The sheet is an AlertDialog with a custom
 * layout. Each of its four targets gets a listener holding the activity and the dialog, so each
 * target can share the current poster and then dismiss the sheet.
 */
package app.invite.listeners;

import app.sync.util.CommonUtils;

import app.ui.activitystack.ClickUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.android.youzhuan.v2.activity.invite.InvitePosterV2Activity;
import com.zw.youpai.R;

public final class InvitePosterShareClickListener implements View.OnClickListener {
    public final InvitePosterV2Activity activity;

    public InvitePosterShareClickListener(InvitePosterV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final InvitePosterV2Activity activity = this.activity;
        int offset = InvitePosterV2Activity.START_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // Ignores repeated clicks within one second.
        if (!ClickUtils.isFastClick(view, 1000)) {
            // With no poster paths, a toast is shown and no dialog is built, so the share
            // listeners never index an empty list.
            if (activity.posterPaths.isEmpty()) {
                CommonUtils.showToast("暂无分享海报");
                return;
            }
            // Bottom sheet with the share targets.
            AlertDialog dialog = new AlertDialog.Builder(activity.getContext(), R.style.AppTheme).create();
            Intrinsics.checkNotNullExpressionValue(dialog, "Builder(getContext(), R.style.AppTheme).create()");
            Context context = activity.getContext();
            View dialogView = View.inflate(context, R.layout.dialog_invite_friend, null);
            Window window = dialog.getWindow();
            if (window != null) {
                // 80 is Gravity.BOTTOM, which pins the sheet to the bottom edge of the screen.
                window.setGravity(80);
            }
            dialog.setCanceledOnTouchOutside(true);
            // The custom view is set after show because an AlertDialog installs its own layout
            // when first shown, which would replace content set earlier.
            dialog.show();
            if (window != null) {
                window.setContentView(dialogView);
            }
            WindowManager.LayoutParams layoutParams = window == null ? null : window.getAttributes();
            if (layoutParams != null) {
                // -1 is MATCH_PARENT, giving full screen width. The -2 below is WRAP_CONTENT, so
                // the height follows the layout.
                layoutParams.width = -1;
            }
            if (layoutParams != null) {
                layoutParams.height = -2;
            }
            if (layoutParams != null) {
                // 2 is FLAG_DIM_BEHIND, which lets the 0.7 dimAmount darken the screen behind the
                // sheet.
                layoutParams.flags = 2;
            }
            if (layoutParams != null) {
                layoutParams.dimAmount = 0.7f;
            }
            if (window != null) {
                window.setAttributes(layoutParams);
            }
            LinearLayout wx = (LinearLayout) dialogView.findViewById(R.id.ll_wx);
            LinearLayout wxgroup = (LinearLayout) dialogView.findViewById(R.id.ll_wxgroup);
            LinearLayout qq = (LinearLayout) dialogView.findViewById(R.id.ll_qq);
            LinearLayout qqzone = (LinearLayout) dialogView.findViewById(R.id.ll_qqzone);
            // Every target gets the same dialog so it can close the sheet after sharing.
            wx.setOnClickListener(new InvitePosterWechatShareListener(activity, dialog));
            wxgroup.setOnClickListener(new InvitePosterWechatTimelineListener(activity, dialog));
            qq.setOnClickListener(new InvitePosterQQShareListener(activity, dialog));
            qqzone.setOnClickListener(new InvitePosterQZoneShareListener(activity, dialog));
        }
    }
}
