package app.core.ui.listener.dialog.gamedetail;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.sync.util.CommonUtils;

/**
 * A tap on the reservation picture opens its link (a web address or an app link) and closes the
 * dialog.
 */
public final class ReserveImageClickListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final String url;

    public ReserveImageClickListener(DialogFragment dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.parseRouteUrl(view.getContext(), url);
        dialog.dismissAllowingStateLoss();
    }
}
