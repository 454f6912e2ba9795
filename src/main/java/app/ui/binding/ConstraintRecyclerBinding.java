/*
 * Groups a constraint-layout root with an icon, a linear layout, a recycler list and a title text
 * so screen code can reach them as typed fields. getRoot hands back the root for attaching to a
 * window or parent.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

// Custom binding for a constraint layout with an icon, a list and a title
public final class ConstraintRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout feeLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    /**
     * Views arrive already found and are stored as given. The tvTitle argument becomes the
     * titleView field.
     */
    public ConstraintRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
            @NonNull ImageView imgIcon, @NonNull LinearLayout feeLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.feeLayout = feeLayout;
        this.recyclerView = recyclerView;
        this.titleView = tvTitle;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
