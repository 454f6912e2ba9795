/*
 * Holds a linear-layout screen with a nested title bar binding, a tab layout, two selector text
 * views and a view pager. All views are passed in already found and exposed as final fields, while
 * getRoot returns the outer layout.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

// Custom binding for a title bar, tabs and a view pager
public final class TabPagerBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    /**
     * The title bar's own children are reached through this nested binding, not through fields
     * here.
     */
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvTabSelect;
    @NonNull
    public final TextView tvTimeSelect;
    @NonNull
    public final ViewPager viewPager;

    public TabPagerBinding3(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
            @NonNull TabLayout tabLayout, @NonNull TextView tvTabSelect,
            @NonNull TextView tvTimeSelect, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.tvTabSelect = tvTabSelect;
        this.tvTimeSelect = tvTimeSelect;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
