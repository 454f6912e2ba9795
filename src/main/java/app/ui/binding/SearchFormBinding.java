/*
 * Holds a form screen's two EditText inputs, two labels and an included title bar binding under a
 * LinearLayout root. Callers read the entered text from nameInput and valueInput.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText valueInput;

    /**
     * This is a nested binding object rather than a View; the title bar's views are reached
     * through its fields.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * The two EditTexts share a type, so swapping them still compiles; pass nameInput before
     * valueInput.
     */
    public SearchFormBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput, @NonNull EditText valueInput, @NonNull TitleBarBinding titleBar, @NonNull TextView labelOne, @NonNull TextView labelTwo) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.titleBar = titleBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
