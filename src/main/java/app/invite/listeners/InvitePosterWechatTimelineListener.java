/*
 * Shares the poster now shown to the WeChat timeline from the share sheet. It logs the page with a
 * timeline tag, starts the share, then closes the sheet.
 */
package app.invite.listeners;

import com.app.core.utils.ShareHelper;
import app.cyratra.utils.UmengUtil;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.youzhuan.v2.activity.invite.InvitePosterV2Activity;

public final class InvitePosterWechatTimelineListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final InvitePosterV2Activity activity;

    public InvitePosterWechatTimelineListener(InvitePosterV2Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final InvitePosterV2Activity activity = this.activity;
        final AlertDialog dialog = this.dialog;
        int offset = InvitePosterV2Activity.START_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        UmengUtil.posterShare(activity.getContext(), activity.currentPage, "WechatTimeline");
        // Uses the same poster lookup as the chat share, but the timeline call takes two more
        // arguments, passed here as null and 4.
        ShareHelper.shareToWechatTimeline(activity.getContext(), activity.posterPaths.get(activity.currentPage), null, 4);
        // Dismissed after the share starts, as with the other share targets.
        dialog.dismiss();
    }
}
