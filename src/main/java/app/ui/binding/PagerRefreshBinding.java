/*
 * Exposes the views of a LinearLayout screen: frames, a row, a pull-to-refresh list, two text
 * views and two pagers. pager is a plain ViewPager and lockedPager a DisableTouchViewPager, and
 * each needs its own adapter from the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.youzhuan.widgets.DisableTouchViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PagerRefreshBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ViewPager pager;

    /**
     * Typed as DisableTouchViewPager rather than ViewPager, so that type's own methods can be
     * called through this field without a cast.
     */
    @NonNull
    public final DisableTouchViewPager lockedPager;

    /**
     * Arguments that share a field's name are stored in that field. The FrameLayout and TextView
     * arguments share types, so a swap still compiles; pass them in the declared order.
     */
    public PagerRefreshBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameOne, @NonNull LinearLayout rowOne, @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView listView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull ViewPager pager, @NonNull DisableTouchViewPager lockedPager) {
        this.rootView = rootView;
        this.frameOne = frameOne;
        this.rowOne = rowOne;
        this.frameTwo = frameTwo;
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pager = pager;
        this.lockedPager = lockedPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
