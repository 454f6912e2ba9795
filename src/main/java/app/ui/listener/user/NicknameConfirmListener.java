/*
 * Confirm-button handler for the account-name dialog opened by AccountEditClickListener. An empty
 * field only produces a toast and leaves the dialog open. Any other text is passed into an
 * UpdateAccount job along with the activity's presenter, launched in the lifecycle scope of that
 * presenter's view, and the dialog is dismissed.
 */
package app.ui.listener.user;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.android.youzhuan.v2.presenter.user.UserInfoPresenter;

import java.util.Objects;

import app.net.http.AdConstants;
import app.presenter.user.verify.UpdateAccount;
import ui.base.dialog.DialogView;
import app.ui.view.list.ListBindView;
import kotlin.jvm.internal.Intrinsics;
import app.sync.util.CommonUtils;

public final class NicknameConfirmListener implements View.OnClickListener {
    public final EditText editText;
    public final UserInfoActivity activity;
    public final AlertDialog dialog;

    public NicknameConfirmListener(EditText editText, UserInfoActivity activity, AlertDialog dialog) {
        this.editText = editText;
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        EditText edt_nickname = this.editText;
        BaseActivity this$0 = this.activity;
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The check compares against the exact empty string, so input like " " is accepted and
        // submitted unchanged.
        if (Intrinsics.areEqual(edt_nickname.getText().toString(), "")) {
            CommonUtils.showToast("请输入用户名！");
        } else {
            UserInfoPresenter userInfoPresenter = (UserInfoPresenter) this$0.getPresenter();
            String obj = edt_nickname.getText().toString();
            // Fails with NullPointerException when the activity has no presenter, leaving the
            // dialog open.
            Objects.requireNonNull(userInfoPresenter);
            Intrinsics.checkNotNullParameter(obj, "edtText");
            // A null view or null scope means no job is started, but the dialog is still dismissed
            // afterwards.
            DialogView dialogView = (ListBindView) userInfoPresenter.getView();
            if (dialogView != null) {
                com.rxjava.rxlife.RxLifeScope lifeResult = dialogView.getLifeScope();
                if (lifeResult != null) {
                    lifeResult.launch(new UpdateAccount(obj, userInfoPresenter, null), AdConstants.LAUNCH_CALLBACK, null, null);
                }
            }
            dialog.dismiss();
        }
    }
}
