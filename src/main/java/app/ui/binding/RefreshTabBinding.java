/*
 * Binds a layout whose root is itself a SmartRefreshLayout and which also holds a second
 * SmartRefreshLayout, a TabLayout, a ViewPager, two images, a LinearLayout container and a
 * divider. getRoot returns the root typed as View, while rootView keeps the SmartRefreshLayout
 * type so refresh calls can be made on it directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshTabBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final View divider;

    /**
     * A refresh layout separate from rootView; a refresh listener or state change applies to
     * whichever of the two it is set on.
     */
    @NonNull
    public final SmartRefreshLayout secondRefreshLayout;

    @NonNull
    public final ImageView imageTwo;

    /**
     * frameLayout sits between secondRefreshLayout and divider in the argument order. imageOne and
     * imageTwo share a type, so their order must be kept or the two image fields swap.
     */
    public RefreshTabBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull LinearLayout container,
            @NonNull SmartRefreshLayout secondRefreshLayout, @NonNull FrameLayout frameLayout,
            @NonNull View divider, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.imageOne = imageOne;
        this.container = container;
        this.viewPager = viewPager;
        this.divider = divider;
        this.secondRefreshLayout = secondRefreshLayout;
        this.imageTwo = imageTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
