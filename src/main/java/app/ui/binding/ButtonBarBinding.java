/*
 * Groups one screen's action button, title bar and three nested input bindings (captcha, phone
 * code and phone input) into a single object. getRoot returns the LinearLayout passed first to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * actionButton, leftAction, centerAction, rightAction + titleBar。
 */
public final class ButtonBarBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final Button actionButton;
    /**
     * Despite their positional names, leftAction, centerAction and rightAction are whole nested
     * bindings, not single views; reach their widgets through their own fields.
     */
    @NonNull public final CaptchaInputBinding leftAction;
    @NonNull public final PhoneCodeBinding centerAction;
    @NonNull public final PhoneInputBinding rightAction;
    @NonNull public final TitleBarBinding titleBar;

    public ButtonBarBinding(@NonNull LinearLayout root, @NonNull Button btn, @NonNull CaptchaInputBinding l1,
            @NonNull PhoneCodeBinding l2, @NonNull PhoneInputBinding l3,
            @NonNull TitleBarBinding tb) {
        this.rootLayout = root;
        this.actionButton = btn;
        this.leftAction = l1;
        this.centerAction = l2;
        this.rightAction = l3;
        this.titleBar = tb;
    }

    @NonNull @Override
    public View getRoot() { return rootLayout; }
}
