/*
 * Holds a LinearLayout root with a tab strip and a ViewPager as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Nothing in this class connects the tabs to the pager; the caller must set up that link.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager pager;

    public TabPagerBinding2(@NonNull LinearLayout rootLayout,
            @NonNull TabLayout tabs, @NonNull ViewPager pager) {
        this.rootLayout = rootLayout;
        this.tabs = tabs;
        this.pager = pager;
    }

    /**
     * Returns the LinearLayout root, the first argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
