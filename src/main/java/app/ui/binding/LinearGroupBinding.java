/*
 * Wraps a LinearLayout root and five child LinearLayout rows so callers can address each row
 * through its own field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearGroupBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final LinearLayout rowFive;

    /**
     * Each argument goes to the field with the same name. All six share the LinearLayout type, so
     * the compiler cannot catch a swap; pass rowOne through rowFive in that order.
     */
    public LinearGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive) {
        this.rootView = rootView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
