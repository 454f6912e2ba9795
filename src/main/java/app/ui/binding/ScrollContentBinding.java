/*
 * Holds the views of a scrolling content screen: a cover image, three repeated nested task-item
 * bindings, left and right icons, a marquee list, a caption and a divider. The ScrollView is the
 * root that getRoot returns. Each of the three nested bindings carries its own child views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.android.youzhuan.widgets.MarqueeRecyclerView;

/**
 * scrollView, coverImage, marqueeList + NewUserTaskBinding × 3。
 */
public final class ScrollContentBinding implements ViewBinding {
    @NonNull public final ScrollView scrollView;
    @NonNull public final AspectRatioImageView coverImage;
    /**
     * itemOne to itemThree share the same binding type, so swapping i1, i2 and i3 at construction
     * compiles but puts content in the wrong slot.
     */
    @NonNull public final NewUserTaskBinding itemOne;
    @NonNull public final NewUserTaskBinding itemTwo;
    @NonNull public final NewUserTaskBinding itemThree;
    @NonNull public final ImageView iconLeft;
    @NonNull public final ImageView iconRight;
    @NonNull public final MarqueeRecyclerView marqueeList;
    @NonNull public final TextView captionText;
    @NonNull public final View divider;

    /**
     * Positional mapping: cover becomes coverImage, i1 to i3 fill itemOne to itemThree, il and ir
     * become iconLeft and iconRight (not lt and rt), and mr becomes marqueeList. The eighteenth
     * argument, caption, becomes captionText, not cap.
     */
    public ScrollContentBinding(@NonNull ScrollView sv, @NonNull ImageView lt, @NonNull ImageView rt,
            @NonNull AspectRatioImageView cover, @NonNull View l1, @NonNull View l2,
            @NonNull NewUserTaskBinding i1, @NonNull NewUserTaskBinding i2,
            @NonNull NewUserTaskBinding i3, @NonNull ImageView il, @NonNull ImageView ir,
            @NonNull FrameLayout d1, @NonNull FrameLayout d2, @NonNull FrameLayout d3,
            @NonNull MarqueeRecyclerView mr, @NonNull TextView cap, @NonNull TextView flMain,
            @NonNull TextView caption, @NonNull View div) {
        this.scrollView = sv;
        this.coverImage = cover;
        this.itemOne = i1;
        this.itemTwo = i2;
        this.itemThree = i3;
        this.iconLeft = il;
        this.iconRight = ir;
        this.marqueeList = mr;
        this.captionText = caption;
        this.divider = div;
    }

    @NonNull @Override
    public View getRoot() { return scrollView; }
}
