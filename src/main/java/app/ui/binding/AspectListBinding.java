/*
 * Groups a ConstraintLayout root with a nested IconTitleBinding, a ChildRecyclerView and an
 * aspect-ratio image. Through innerView, callers reach the nested layout's own views from this one
 * object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.android.youzhuan.widgets.ChildRecyclerView;

public final class AspectListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconTitleBinding innerView;

    @NonNull
    public final ChildRecyclerView recyclerView;

    @NonNull
    public final AspectRatioImageView image;

    /**
     * Arguments come in the order image, innerView, recyclerView, which is not the field order, so
     * call sites must match these positions.
     */
    public AspectListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AspectRatioImageView image, @NonNull IconTitleBinding innerView,
            @NonNull ChildRecyclerView recyclerView) {
        this.rootView = rootView;
        this.innerView = innerView;
        this.recyclerView = recyclerView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
