/*
 * Handles a tap on the account row of UserInfoActivity. Only while the activity's isAccountEmpty
 * flag is set does it open an input dialog for entering an account name; otherwise it shows a
 * toast and changes nothing. The dialog is created, shown, and then given its inflated layout and
 * window attributes. Its two buttons get listeners that receive this same dialog, and
 * NicknameConfirmListener also receives the text field and the activity so it can check and submit
 * the entry.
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

public final class AccountEditClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public AccountEditClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        UserInfoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.isAccountEmpty) {
            AlertDialog updateAccountDialog = new AlertDialog.Builder(this$0.getContext(), R.style.inputDialog).create();
            Intrinsics.checkNotNullExpressionValue(updateAccountDialog, "Builder(getContext(), R.…yle.inputDialog).create()");
            View view2 = View.inflate(this$0.getContext(), R.layout.dialog_update_account, null);
            Window window = updateAccountDialog.getWindow();
            if (window != null) {
                window.setGravity(17);
            }
            updateAccountDialog.setCanceledOnTouchOutside(false);
            // The custom view is set only after show(), because AlertDialog installs its own
            // content when first shown and would replace a view set earlier.
            updateAccountDialog.show();
            // params stays null when the dialog has no window, so each later step checks it and
            // the layout setup is skipped instead of failing.
            WindowManager.LayoutParams params = null;
            if (window != null) {
                window.setContentView(view2);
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
                // 0.7 sets how strongly the area behind the dialog is darkened, on a scale from 0
                // to 1.
                params.dimAmount = 0.7f;
            }
            if (window != null) {
                window.setAttributes(params);
            }
            EditText edt_account = view2.findViewById(R.id.edt_account);
            Button btn_ok2 = view2.findViewById(R.id.btn_ok);
            Button btn_cancel2 = view2.findViewById(R.id.btn_cancel);
            // The confirm listener reads the field, submits through the activity's presenter and
            // closes this dialog.
            btn_ok2.setOnClickListener(new NicknameConfirmListener(edt_account, this$0, updateAccountDialog));
            btn_cancel2.setOnClickListener(new DismissDialogClickListener(updateAccountDialog));
        } else {
            CommonUtils.showToast("用户名不可修改！");
        }
    }
}
