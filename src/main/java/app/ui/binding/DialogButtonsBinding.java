/*
 * Gathers the views of a dialog-style LinearLayout: confirm and cancel buttons, two images and
 * five text views. Callers set text, images and click handlers through these fields, and getRoot
 * returns the LinearLayout that contains them all.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView textProgress;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;

    /**
     * Fields are filled from the parameters with matching names, except iconImage, which receives
     * the view passed as closeImage. A caller must put the intended image in that slot for
     * iconImage to refer to it.
     */
    public DialogButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull Button cancelButton, @NonNull ImageView closeImage, @NonNull ImageView textProgress, @NonNull TextView messageText, @NonNull TextView titleText, @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView hintText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.textProgress = textProgress;
        this.iconImage = closeImage;
        this.messageText = messageText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root passed to the constructor.
        return rootView;
    }

}
