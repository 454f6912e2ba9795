/*
 * Checks the typed name and ID number on the ID card screen, in order, and reports only the first
 * problem found, both as a field error and as a toast. When both checks pass, it launches a
 * CheckVerifyFreeCoroutine in the lifecycle scope of the presenter's view.
 */
package app.ui.listener.user;

import android.view.View;
import android.widget.EditText;

import com.android.youzhuan.v2.activity.user.VerifyIdCardActivity;
import com.android.youzhuan.v2.presenter.user.VerifyIdCardPresenter;

import app.net.http.AdConstants;
import app.presenter.user.verify.CheckVerifyFreeCoroutine;
import app.ui.view.list.ListHeaderActionView;
import app.ui.binding.SearchFormBinding;
import app.sync.util.CommonUtils;
import app.ui.activitystack.ClickUtils;

public final class IdCardSubmitListener implements View.OnClickListener {
    public final SearchFormBinding formViews;
    public final VerifyIdCardActivity activity;

    public IdCardSubmitListener(SearchFormBinding searchFormBinding, VerifyIdCardActivity verifyIdCardActivity) {
        formViews = searchFormBinding;
        activity = verifyIdCardActivity;
    }

    @Override
    public final void onClick(View view) {
        // The name is read from valueInput and the ID number from nameInput, and the error
        // branches mark those same fields.
        String name = formViews.valueInput.getText().toString();
        String idCard = formViews.nameInput.getText().toString();
        EditText input;
        String message;
        // An empty name and a one-character name are rejected first, each with its own message.
        if (name.length() == 0) {
            input = formViews.valueInput;
            message = "\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d";
        } else if (name.length() == 1) {
            input = formViews.valueInput;
            message = "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u771f\u5b9e\u59d3\u540d";
        } else if (idCard.length() == 0) {
            input = formViews.nameInput;
            message = "\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7";
        } else {
            // Only the length is checked: 15 or more characters passes, while for example a
            // 14-character number falls through to the format-error message below.
            if (idCard.length() >= 15) {
                // A submit within 5000 ms of the previous one only shows a toast and sends
                // nothing.
                if (ClickUtils.isFastClick(view, 5000)) {
                    CommonUtils.showToast("\u70b9\u51fb\u592a\u5feb\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u54e6");
                    return;
                }
                VerifyIdCardPresenter presenter = (VerifyIdCardPresenter) activity.getPresenter();
                ListHeaderActionView verifyView = (ListHeaderActionView) presenter.getView();
                // With no view or no lifecycle scope, the tap is dropped without any message.
                if (verifyView == null) {
                    return;
                }
                com.rxjava.rxlife.RxLifeScope scope = verifyView.getLifeScope();
                if (scope == null) {
                    return;
                }
                // The coroutine gets the presenter, name and ID number and uses the shared default
                // launch config.
                scope.launch(
                        (s, continuation) -> new CheckVerifyFreeCoroutine(presenter, name, idCard).invoke(continuation),
                        AdConstants.DEFAULT_LAUNCH_CONFIG, null, null);
                return;
            }
            input = formViews.nameInput;
            message = "\u8eab\u4efd\u8bc1\u53f7\u683c\u5f0f\u9519\u8bef";
        }
        input.setError(message);
        CommonUtils.showToast(message);
    }

}
