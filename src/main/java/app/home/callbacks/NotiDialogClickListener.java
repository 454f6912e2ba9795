/*
 * Click handler for a notice dialog shown by the home fragment: it dismisses the dialog, then asks
 * the fragment's presenter to report device info.
 */
package app.home.callbacks;

import ui.base.dialog.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;
import com.android.youzhuan.v2.presenter.home.HomePresenterV3;

public final class NotiDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    /**
     * Its presenter is cast to HomePresenterV3 on click, so the fragment must use that presenter
     * type or the click throws ClassCastException.
     */
    public final HomeFragmentV3 fragment;

        @Override
        public final void onClick(View view) {
            AppCompatDialog notiDialog = this.dialog;
            BaseFragment baseFragment = this.fragment;
            Intrinsics.checkNotNullParameter(notiDialog, "$notiDialog");
            Intrinsics.checkNotNullParameter(baseFragment, "this$0");
            // The dialog is dismissed before the report is started.
            notiDialog.dismiss();
            ((HomePresenterV3) baseFragment.getPresenter()).reportDeviceInfo();
        }

    public NotiDialogClickListener(AlertDialog dialog, HomeFragmentV3 fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }
}
