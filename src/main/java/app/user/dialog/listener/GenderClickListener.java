package app.user.dialog.listener;

import app.ui.binding.ProfileRowBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.dialog.user.ChooseGendarDialog;

/**
 * Picks gender 1: stores it on the dialog for SubmitGenderListener and clears the selection on the
 * other option.
 */
public final class GenderClickListener implements View.OnClickListener {
    public final /* synthetic */ ChooseGendarDialog dialog;

    public GenderClickListener(ChooseGendarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ChooseGendarDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Stores 1 as the chosen gender; this listener only ever sets this one value.
        dialog.gender = 1;
        // Selects the tapped view and clears nameRow, so only one option shows as selected.
        view.setSelected(true);
        ((ProfileRowBinding) dialog.getBinding()).emptyView.setSelected(false);
    }
}
