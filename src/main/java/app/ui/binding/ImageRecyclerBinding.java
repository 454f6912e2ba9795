/*
 * Groups a cover image, a nested header binding and a child list under one LinearLayout root. Each
 * is held in a final field that the constructor sets once, and no lookups are done here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.android.youzhuan.widgets.ChildRecyclerView;

// 带封面、标题和子列表的绑定
public final class ImageRecyclerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AspectRatioImageView coverImage;
    /**
     * headerBinding is itself a ViewBinding for an included layout, so its children are reached
     * through its own fields rather than through this class.
     */
    @NonNull
    public final IconTitleBinding headerBinding;
    @NonNull
    public final ChildRecyclerView listView;

    public ImageRecyclerBinding(@NonNull LinearLayout rootLayout,
            @NonNull AspectRatioImageView coverImage, @NonNull IconTitleBinding headerBinding,
            @NonNull ChildRecyclerView listView) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.headerBinding = headerBinding;
        this.listView = listView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
