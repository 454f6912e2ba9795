/*
 * Inflates w3_set_password_form or binds an already inflated one. It finds the two rows group_a
 * and group_b and wraps each, with its check_box and label_text, in a CheckableItemBinding. Both
 * inflate overloads end in bind, which either returns a full binding or throws naming the missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

/**
 * Binding of the set-password form: groupA is the new password, groupB its confirmation; each
 * row has its own show/hide toggle.
 */
public final class FilterPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckableItemBinding groupA;

    @NonNull
    public final CheckableItemBinding groupB;

    public FilterPanelBinding(@NonNull LinearLayout rootView, @NonNull CheckableItemBinding groupA,
                              @NonNull CheckableItemBinding groupB) {
        this.rootView = rootView;
        this.groupA = groupA;
        this.groupB = groupB;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the form is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent's layout params apply;
        // the root is then the form itself, which bind needs.
        View root = inflater.inflate(R.layout.w3_set_password_form, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterPanelBinding bind(@NonNull View root) {
        int id;
        // Leaving this block by break keeps in id the row that failed. If a row exists but lacks
        // check_box or label_text, the message still names the row's ID, not the inner view.
        missingId: {
            id = R.id.group_a;
            CheckableItemBinding groupA = bindRow(root.findViewById(id));
            if (groupA == null) {
                break missingId;
            }
            id = R.id.group_b;
            CheckableItemBinding groupB = bindRow(root.findViewById(id));
            if (groupB == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other type throws ClassCastException.
            return new FilterPanelBinding((LinearLayout) root, groupA, groupB);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Binds one password row; null when the row or one of its views is missing. */
    @Nullable
    private static CheckableItemBinding bindRow(@Nullable View row) {
        if (row == null) {
            return null;
        }
        AppCompatCheckBox checkBox = row.findViewById(R.id.check_box);
        TextView labelText = row.findViewById(R.id.label_text);
        if (checkBox == null || labelText == null) {
            return null;
        }
        // The row must be a ConstraintLayout, or this cast throws.
        return new CheckableItemBinding((ConstraintLayout) row, checkBox, labelText);
    }
}
