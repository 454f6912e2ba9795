/*
 * Holds the views of a form layout under a FrameLayout root: an EditText, a check box, start and
 * end icons, several text views and LinearLayout containers. It also holds nested bindings: two
 * CaptchaInputBinding instances, plus LoginOptionsBinding, PasswordInputBinding, PhoneCodeBinding
 * and PhoneInputBinding. Callers reach each included row's own views through the matching nested
 * binding, so one object covers the whole form. Everything is supplied to the constructor and kept
 * in final fields, and getRoot returns the frame root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class FormBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CaptchaInputBinding optionOne;

    @NonNull
    public final LoginOptionsBinding rowOne;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final LinearLayout group;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final PhoneCodeBinding rowThree;

    @NonNull
    public final PasswordInputBinding rowTwo;

    @NonNull
    public final CaptchaInputBinding optionTwo;

    @NonNull
    public final PhoneInputBinding rowFour;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView textOne;

    /**
     * The constructor takes twenty-one arguments, in an order that differs from the field order,
     * with iconStart2 and panel sitting among them. optionOne and optionTwo share a type, as do
     * the four TextView parameters and the LinearLayout parameters. Swapped positions therefore
     * compile but bind the wrong views.
     */
    public FormBinding2(@NonNull FrameLayout rootView, @NonNull TextView labelText,
            @NonNull AppCompatCheckBox checkBox, @NonNull EditText inputText,
            @NonNull ImageView iconStart, @NonNull ImageView iconEnd, @NonNull ImageView iconStart2,
            @NonNull CaptchaInputBinding optionOne, @NonNull CaptchaInputBinding optionTwo,
            @NonNull LinearLayout panel, @NonNull LoginOptionsBinding rowOne,
            @NonNull PasswordInputBinding rowTwo, @NonNull PhoneCodeBinding rowThree,
            @NonNull PhoneInputBinding rowFour, @NonNull LinearLayout container,
            @NonNull LinearLayout bottomBar, @NonNull LinearLayout group, @NonNull TextView textOne,
            @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour) {
        this.rootView = rootView;
        this.optionOne = optionOne;
        this.rowOne = rowOne;
        this.container = container;
        this.iconStart = iconStart;
        this.bottomBar = bottomBar;
        this.inputText = inputText;
        this.iconEnd = iconEnd;
        this.group = group;
        this.textTwo = textTwo;
        this.textFour = textFour;
        this.checkBox = checkBox;
        this.textThree = textThree;
        this.rowThree = rowThree;
        this.rowTwo = rowTwo;
        this.optionTwo = optionTwo;
        this.rowFour = rowFour;
        this.labelText = labelText;
        this.textOne = textOne;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
