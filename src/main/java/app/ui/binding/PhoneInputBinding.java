/*
 * Binds a frame-layout phone input holding a single FormattedEditText. bind locates it by ID
 * inside an existing view and throws NullPointerException naming the ID if it is absent. The root
 * is kept for getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.FormattedEditText;
import com.zw.youpai.R;

/**
 * Custom view binding for phone input
 */
public final class PhoneInputBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FormattedEditText phoneEdit;

    public PhoneInputBinding(
            @NonNull FrameLayout rootView,
            @NonNull FormattedEditText phoneEdit) {
        this.rootView = rootView;
        this.phoneEdit = phoneEdit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneInputBinding bind(@NonNull View rootView) {
        int id = R.id.edt_phone;
        FormattedEditText phoneEdit = rootView.findViewById(R.id.edt_phone);
        if (phoneEdit == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Because of the cast, the given root must be the FrameLayout itself, not the edit text or
        // another container.
        return new PhoneInputBinding((FrameLayout) rootView, phoneEdit);
    }
}
