/*
 * Bundles one checkable row, an AppCompatCheckBox and its label TextView inside a
 * ConstraintLayout. Callers read the checked state and set the label through the fields, and
 * getRoot returns the container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextView labelText;

    /**
     * checkBox and labelText are separate views. A tap on the label does not change the checkbox
     * unless a caller wires that up.
     */
    public CheckableItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatCheckBox checkBox,
        @NonNull TextView labelText
    ) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
