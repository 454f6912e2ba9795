/*
 * Holds references to the views of one layout rooted in a LinearLayout. These are text and image
 * views, an included TitleBarBinding, a SmartRefreshLayout with a RecyclerView, and a second
 * LinearLayout. All twelve fields are final and assigned once in the constructor, and getRoot
 * returns the root LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ListHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView avatarImage;
    /**
     * toolbarBinding is a nested binding, so the title bar's views are accessed through its own
     * fields, not through this class.
     */
    @NonNull
    public final TitleBarBinding toolbarBinding;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;

    /**
     * Each argument is assigned unchanged and no lookups are made here. The six TextView
     * parameters are told apart only by position, so swapped arguments compile and silently bind
     * the wrong text views.
     */
    public ListHeaderBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ImageView avatarImage, @NonNull TitleBarBinding toolbarBinding,
            @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView countText,
            @NonNull TextView priceText, @NonNull TextView dateText,
            @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.toolbarBinding = toolbarBinding;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.countText = countText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
