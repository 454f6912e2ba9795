/*
 * Holds an ImageView, a FrameLayout, a TabLayout and a ViewPager under a LinearLayout root. Each
 * is kept in a final field set once by the constructor. The binding does no lookups and does not
 * connect the tabs to the pager.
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

public final class TabPagerHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are stored unchanged, so the caller must pass views taken from the same inflated
     * tree.
     */
    public TabPagerHeaderBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView bannerImage, @NonNull FrameLayout contentFrame,
            @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
