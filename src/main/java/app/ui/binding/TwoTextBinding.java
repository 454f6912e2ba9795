/*
 * Holds two TextView references, the root and titleText, each set once by the constructor. getRoot
 * returns the root text view typed as View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView titleText;

    public TwoTextBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
