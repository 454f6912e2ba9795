/*
 * Holds a screen with a LinearLayout root, two panels, a SmartRefreshLayout around a RecyclerView,
 * and a title and footer text. The constructor receives the full view set in a fixed order and
 * keeps these as final fields. Callers then configure the list and texts through them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The two panels share a type, so firstPanel and secondPanel are told apart only by argument
     * position.
     */
    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout secondPanel;

    /**
     * The refresh container around the list; the outer LinearLayout is what getRoot returns.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * The last constructor argument; the title text comes just before it.
     */
    @NonNull
    public final TextView footerText;

    /**
     * Eleven positional arguments: two ImageViews and three LinearLayouts (root plus two panels)
     * appear side by side, so a swap among them still compiles but binds the wrong view.
     */
    public RefreshHeaderBinding(@NonNull LinearLayout rootLayout, @NonNull View lineView,
            @NonNull ImageView backImage, @NonNull ImageView iconImage,
            @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout headerLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    /**
     * Returns the LinearLayout given as the first argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
