/*
 * Exposes a RelativeLayout-rooted layout holding an action Button, a RecyclerView, a ViewPager and
 * a nested TitleBarBinding kept as tabsView. Code that drives the pager and the list can reach all
 * of them directly from this one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class PagerListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBarBinding tabsView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * tabsList and titleBar come between recyclerView and tabsView in the argument order. Both are
     * RelativeLayout, like rootView, so positions must be kept exactly or the wrong layout is
     * taken as the root.
     */
    public PagerListBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout tabsList,
            @NonNull RelativeLayout titleBar, @NonNull TitleBarBinding tabsView,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.tabsView = tabsView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
