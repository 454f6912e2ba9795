/*
 * Handles a tap on the inviter row of UserInfoActivity. The activity's hasRecomUser flag decides
 * the outcome: with no inviter yet, it opens a dialog to type an inviter ID; once one exists, it
 * only shows a toast. The dialog is created and shown first, and then receives the
 * dialog_mine_invite layout and full-width, wrap-height window attributes. Its OK button gets an
 * InviteIdConfirmListener holding the field, the activity and the dialog.
 */
package app.ui.listener.user;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.zw.youpai.R;

import kotlin.jvm.internal.Intrinsics;
import app.sync.util.CommonUtils;

public final class InviteDialogListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public InviteDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v){
        UserInfoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // hasRecomUser true means an inviter is already recorded, so the edit is refused in the
        // else branch.
        if (!this$0.hasRecomUser) {
            AlertDialog inviteDialog = new AlertDialog.Builder(this$0.getContext(), R.style.inputDialog).create();
            Intrinsics.checkNotNullExpressionValue(inviteDialog, "Builder(getContext(), R.…yle.inputDialog).create()");
            View view = View.inflate(this$0.getContext(), R.layout.dialog_mine_invite, null);
            Window window = inviteDialog.getWindow();
            if (window != null) {
                window.setGravity(17);
            }
            inviteDialog.setCanceledOnTouchOutside(false);
            inviteDialog.show();
            // With no window, params remains null and every attribute change below is skipped.
            WindowManager.LayoutParams params = null;
            if (window != null) {
                // Setting the view after show() keeps AlertDialog from overwriting it with its own
                // content on first show.
                window.setContentView(view);
            }
            if (window != null) {
                params = window.getAttributes();
            }
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (params != null) {
                params.softInputMode = 5;
            }
            if (params != null) {
                params.flags = 2;
            }
            if (params != null) {
                params.dimAmount = 0.7f;
            }
            if (window != null) {
                window.setAttributes(params);
            }
            EditText edt_inviteID = view.findViewById(R.id.edt_inviteID);
            Button btn_ok = view.findViewById(R.id.btn_ok);
            Button btn_cancel = view.findViewById(R.id.btn_cancel);
            // Both buttons share the single dialog instance, so whichever is pressed acts on this
            // dialog.
            btn_ok.setOnClickListener(new InviteIdConfirmListener(edt_inviteID, this$0, inviteDialog));
            btn_cancel.setOnClickListener(new DialogDismissClickListener(inviteDialog));
        } else {
            CommonUtils.showToast("您已有邀请人，不能进行修改哦！");
        }
    }
}
