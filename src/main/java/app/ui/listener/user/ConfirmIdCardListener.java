/*
 * Confirm action on the ID card screen that passes the name and ID number to the presenter's
 * verifyIdCard. These are the values given to the constructor, not what the fields hold when
 * tapped.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.VerifyIdCardActivity;
import com.android.youzhuan.v2.presenter.user.VerifyIdCardPresenter;

public final class ConfirmIdCardListener implements View.OnClickListener {
    public final VerifyIdCardActivity activity;
    public final String name;
    public final String idCard;

    public ConfirmIdCardListener(VerifyIdCardActivity activity, String name, String idCard) {
        this.activity = activity;
        this.name = name;
        this.idCard = idCard;
    }

    @Override
    public final void onClick(View view) {
        ((VerifyIdCardPresenter) activity.getPresenter()).verifyIdCard(name, idCard);
    }

}
