/*
 * Holds the views of an item under a LinearLayout root: an icon, a nested ChildRecyclerView, a
 * RelativeLayout and three TextViews. The constructor stores the references it receives, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.ChildRecyclerView;

// 通用图标、嵌套列表和信息条目绑定
public final class RecyclerItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    /**
     * Typed as ChildRecyclerView, so that widget's own methods are available without a cast.
     */
    @NonNull
    public final ChildRecyclerView listView;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    /**
     * The three TextView parameters are told apart only by position, so swapped arguments compile
     * but put text into the wrong views.
     */
    public RecyclerItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull View titleBinding, @NonNull ImageView iconImage,
            @NonNull ChildRecyclerView listView, @NonNull RelativeLayout infoLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.listView = listView;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
