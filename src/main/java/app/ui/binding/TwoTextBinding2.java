/*
 * Pairs a linear-layout root with two text views passed in already found. They are exposed as
 * tvOne and tvTwo in constructor order, while getRoot returns the root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// Custom binding for two text views
public final class TwoTextBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvTwo;

    public TwoTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvOne, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
