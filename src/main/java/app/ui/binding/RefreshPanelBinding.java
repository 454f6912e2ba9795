/*
 * Holds a refreshable list screen under a FrameLayout root with an image, a second frame, a
 * SmartRefreshLayout around a RecyclerView, a text and an overlay view. All of them are kept as
 * final fields for direct access.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ImageView image;

    /**
     * Has the same type as rootFrame, so only argument order keeps it from being returned by
     * getRoot.
     */
    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView text;

    /**
     * Typed as plain View, so only View methods such as visibility changes work without a cast.
     */
    @NonNull
    public final View overlayView;

    /**
     * Seven positional arguments in field order; the two FrameLayouts are the first and third.
     */
    public RefreshPanelBinding(@NonNull FrameLayout rootFrame, @NonNull ImageView image,
            @NonNull FrameLayout secondFrame, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView text,
            @NonNull View overlayView) {
        this.rootFrame = rootFrame;
        this.image = image;
        this.secondFrame = secondFrame;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.text = text;
        this.overlayView = overlayView;
    }

    /**
     * Returns the outer FrameLayout, the first argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
