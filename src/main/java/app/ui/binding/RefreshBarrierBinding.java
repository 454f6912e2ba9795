/*
 * Holds typed references for a ConstraintLayout screen that contains an icon, a frame, a
 * pull-to-refresh container around a list, an aspect-ratio cover image, a title and a divider.
 * getRoot returns the ConstraintLayout, not the refresh layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * iconImage, frameContainer, refreshLayout, listView,
 * coverImage, titleText, divider。
 */
public final class RefreshBarrierBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ImageView iconImage;
    @NonNull public final FrameLayout frameContainer;
    /**
     * Nested inside the root rather than being the root, so refresh gestures cover only its own
     * area.
     */
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView listView;
    @NonNull public final AspectRatioImageView coverImage;
    @NonNull public final TextView titleText;
    @NonNull public final View divider;

    /**
     * Arguments map by position: bg becomes iconImage, footer becomes coverImage, mt1 becomes
     * titleText, and mt2, typed as a plain View, becomes divider. The Barrier argument only
     * positions other views inside ConstraintLayout and is kept in no field.
     */
    public RefreshBarrierBinding(
            @NonNull ConstraintLayout root, @NonNull ImageView bg, @NonNull FrameLayout frame,
            @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView list,
            @NonNull Barrier header, @NonNull AspectRatioImageView footer,
            @NonNull TextView mt1, @NonNull View mt2) {
        this.rootLayout = root;
        this.iconImage = bg;
        this.frameContainer = frame;
        this.refreshLayout = refresh;
        this.listView = list;
        this.coverImage = footer;
        this.titleText = mt1;
        this.divider = mt2;
    }

    @NonNull @Override
    public View getRoot() { return rootLayout; }
}
