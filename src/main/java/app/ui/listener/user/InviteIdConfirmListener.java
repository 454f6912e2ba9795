/*
 * Confirm-button handler for the inviter dialog. An empty field is rejected with a toast.
 * Otherwise, an UpdateInviteId job carrying the entered text and the presenter is launched in the
 * lifecycle scope of the presenter's view, and the dialog is then closed.
 */
package app.ui.listener.user;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.android.youzhuan.v2.presenter.user.UserInfoPresenter;

import java.util.Objects;

import app.presenter.user.verify.UpdateInviteId;
import ui.base.dialog.DialogView;
import app.ui.view.list.ListBindView;
import kotlin.jvm.internal.Intrinsics;
import app.net.http.AdConstants;
import app.sync.util.CommonUtils;

public final class InviteIdConfirmListener implements View.OnClickListener {
    public final EditText editText;
    public final UserInfoActivity activity;
    public final AlertDialog dialog;

    public InviteIdConfirmListener(EditText editText, UserInfoActivity activity, AlertDialog dialog) {
        this.editText = editText;
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        EditText edt_inviteID = this.editText;
        BaseActivity this$0 = this.activity;
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Only the exact empty string is refused; a field holding just spaces passes and is sent
        // as typed.
        if (Intrinsics.areEqual(edt_inviteID.getText().toString(), "")) {
            CommonUtils.showToast("请填写邀请人ID！");
        } else {
            UserInfoPresenter userInfoPresenter = (UserInfoPresenter) this$0.getPresenter();
            String obj2 = edt_inviteID.getText().toString();
            // A null presenter stops here with NullPointerException before anything is launched or
            // dismissed.
            Objects.requireNonNull(userInfoPresenter);
            Intrinsics.checkNotNullParameter(obj2, "edt_inviteID");
            // When the view or its scope is null no job is launched, yet the dialog below is still
            // dismissed.
            DialogView dialogView = (ListBindView) userInfoPresenter.getView();
            if (dialogView != null) {
                com.rxjava.rxlife.RxLifeScope lifeResult = dialogView.getLifeScope();
                if (lifeResult != null) {
                    lifeResult.launch(new UpdateInviteId(obj2, userInfoPresenter, null), AdConstants.LAUNCH_CALLBACK, null, null);
                }
            }
            dialog.dismiss();
        }
    }
}
