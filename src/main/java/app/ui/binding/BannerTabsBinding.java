/*
 * Holds direct references to the views of one layout: a banner, a title bar, a tab strip and a
 * pager under a LinearLayout root. A caller builds it once with views that are already inflated
 * and then reads the public final fields instead of searching the view tree. Nothing in this class
 * links the tabs to the pager.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.youzhuan.widgets.SimpleBanner;
import com.google.android.material.tabs.TabLayout;

public final class BannerTabsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SimpleBanner banner;

    /**
     * Holds another binding object, not a View, so the title bar's own views are reached through
     * that object's fields.
     */
    @NonNull
    public final TitleBarBinding included;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager pager;

    public BannerTabsBinding(@NonNull LinearLayout rootLayout,
            @NonNull SimpleBanner banner, @NonNull TitleBarBinding included,
            @NonNull TabLayout tabs, @NonNull ViewPager pager) {
        this.rootLayout = rootLayout;
        this.banner = banner;
        this.included = included;
        this.tabs = tabs;
        this.pager = pager;
    }

    /**
     * Required by ViewBinding; the caller attaches this view to a window or parent, so it must be
     * the first constructor argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
