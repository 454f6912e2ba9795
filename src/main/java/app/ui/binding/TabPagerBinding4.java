/*
 * Holds a TabLayout, an included TitleBarBinding and a ViewPager under a LinearLayout root. Each
 * is kept in a final field set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

// Tab和ViewPager通用绑定
public final class TabPagerBinding4 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * contentBinding is a nested binding, so the title bar's views are reached through its own
     * fields.
     */
    @NonNull
    public final TitleBarBinding contentBinding;
    @NonNull
    public final ViewPager viewPager;

    public TabPagerBinding4(@NonNull LinearLayout rootLayout,
            @NonNull TabLayout tabLayout, @NonNull TitleBarBinding contentBinding,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.contentBinding = contentBinding;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
