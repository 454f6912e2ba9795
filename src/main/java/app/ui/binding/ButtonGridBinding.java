/*
 * Holds final references to a screen built from a title bar, a button, four RelativeLayout rows
 * and a title TextView under a LinearLayout root. The references are set once in the constructor
 * and are read later through the public fields, so the class keeps no other state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonGridBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button button;

    /**
     * A nested binding rather than a View; the title bar's views are reached through its fields.
     */
    @NonNull
    public final TitleBarBinding included;

    /**
     * The four row fields share one type, so which row is which depends only on argument order.
     */
    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final RelativeLayout thirdRow;

    @NonNull
    public final RelativeLayout fourthRow;

    @NonNull
    public final TextView titleText;

    public ButtonGridBinding(@NonNull LinearLayout rootLayout,
            @NonNull Button button, @NonNull TitleBarBinding included,
            @NonNull RelativeLayout firstRow, @NonNull RelativeLayout secondRow,
            @NonNull RelativeLayout thirdRow, @NonNull RelativeLayout fourthRow,
            @NonNull TextView titleText, @NonNull TextView secondText,
            @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.included = included;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.titleText = titleText;
    }

    /**
     * Returns the LinearLayout root that callers add to the window or parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
