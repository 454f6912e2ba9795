/*
 * Binds a frame-layout password input holding an edit text and an eye icon. bind finds both inside
 * an existing view and keeps them as fields alongside the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

/**
 * Custom view binding for password input with eye toggle
 */
public final class PasswordInputBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final ImageView ivPwdEye;

    public PasswordInputBinding(
            @NonNull FrameLayout rootView,
            @NonNull EditText passwordEdit,
            @NonNull ImageView ivPwdEye) {
        this.rootView = rootView;
        this.passwordEdit = passwordEdit;
        this.ivPwdEye = ivPwdEye;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Expects the view that contains edt_pwd and iv_pwd_eye, not either child.
     */
    @NonNull
    public static PasswordInputBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name in the
        // NullPointerException message.
        int id = R.id.edt_pwd;
        EditText passwordEdit = rootView.findViewById(R.id.edt_pwd);
        if (passwordEdit == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_pwd_eye;
        ImageView ivPwdEye = rootView.findViewById(R.id.iv_pwd_eye);
        if (ivPwdEye == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Reached only after both lookups return views. The root must itself be a FrameLayout, or
        // this cast throws ClassCastException.
        return new PasswordInputBinding((FrameLayout) rootView, passwordEdit, ivPwdEye);
    }
}
