/*
 * Builds a plain dialog whose only content is a progress spinner on a transparent window
 * background.
 */
package com.android.youzhuan.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A spinner over the page while a request runs; it cannot be cancelled by the user.
 */
public class LoadingDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(new ProgressBar(requireContext()));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Set on the fragment rather than the dialog, so neither back nor a touch outside
        // dismisses it; the code that showed it must dismiss it.
        setCancelable(false);
        return dialog;
    }
}
