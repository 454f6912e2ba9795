/*
 * Records option 0 as the chosen gender in ChooseGendarDialog, then selects the clicked view and
 * deselects contentLayout in the dialog's binding.
 */
package app.user.dialog.listener;

import app.ui.binding.ProfileRowBinding;

import android.view.View;

import com.android.youzhuan.v2.dialog.user.ChooseGendarDialog;

public final class GenderSelectListener implements View.OnClickListener {
    public final ChooseGendarDialog dialog;

    @Override
    public final void onClick(final View view) {
        ChooseGendarDialog dialog = this.dialog;
        // Setting 0 replaces -1, the value SubmitGenderListener treats as no choice made.
        dialog.gender = 0;
        view.setSelected(true);
        ((ProfileRowBinding) dialog.getBinding()).contentLayout.setSelected(false);
    }

    public GenderSelectListener(final ChooseGendarDialog dialog) {
        this.dialog = dialog;
    }
}
