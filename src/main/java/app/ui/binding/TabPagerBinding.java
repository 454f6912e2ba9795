/*
 * Holds a tabbed screen's title bar, tab strip and view pager under a LinearLayout root that
 * getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * tabLayout, viewPager + titleBar。
 */
public final class TabPagerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager viewPager;

    /**
     * The tabs and pager are only stored here, not linked, so the owner must give the pager an
     * adapter and connect the TabLayout to it.
     */
    public TabPagerBinding(@NonNull LinearLayout root, @NonNull TitleBarBinding tb, @NonNull TabLayout tab, @NonNull ViewPager pager) {
        this.rootLayout = root;
        this.titleBar = tb;
        this.tabLayout = tab;
        this.viewPager = pager;
    }

    @NonNull @Override
    public View getRoot() { return rootLayout; }
}
