/*
 * Holds typed references to the views of the home screen layout, so callers reach them without
 * repeating id lookups. Both inflate overloads build the view tree from R.layout.fragment_home_v3
 * and pass it to bind. bind looks up each child by id through find and hands the results to the
 * constructor, which only stores them. The layout root must be a FrameLayout because bind casts
 * it, and getRoot returns that same root. Binding stops at the first id that cannot be found, with
 * a NullPointerException that names the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zw.youpai.R;

import com.android.youzhuan.widgets.CommonTextSwitcherView;
import com.android.youzhuan.widgets.SimpleBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every public field is final and set once in the constructor, so an instance always describes one
 * inflated tree and never switches to another.
 */
public final class HomeFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final SimpleBanner bannerView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CommonTextSwitcherView noticeSwitcher;
    @NonNull
    public final TextView moreText;

    /**
     * Stores the given views in the fields of the same name and does no lookups itself, so bind or
     * the caller must supply views found in one tree. Several parameters share a type, such as the
     * three ImageViews, so swapped arguments still compile but bind the wrong views.
     */
    public HomeFragmentBinding(@NonNull FrameLayout rootLayout, @NonNull AppBarLayout appBarLayout,
            @NonNull SimpleBanner bannerView, @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView messageIcon,
            @NonNull ImageView searchIcon, @NonNull ImageView scanIcon,
            @NonNull LinearLayout searchLayout, @NonNull View statusBarView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout headerLayout, @NonNull FrameLayout contentFrame,
            @NonNull Toolbar titleBarBinding, @NonNull TextView titleText,
            @NonNull CommonTextSwitcherView noticeSwitcher, @NonNull TextView moreText) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.bannerView = bannerView;
        this.coordinatorLayout = coordinatorLayout;
        this.messageIcon = messageIcon;
        this.searchIcon = searchIcon;
        this.scanIcon = scanIcon;
        this.searchLayout = searchLayout;
        this.statusBarView = statusBarView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.noticeSwitcher = noticeSwitcher;
        this.moreText = moreText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Under the ViewBinding contract this one view stands for the whole layout; it is the same
        // FrameLayout that bind received.
        return rootLayout;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout attributes are not applied until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout root rather than
        // the parent; the parent, when given, only supplies layout params. Adding the view
        // afterwards keeps the returned root usable for bind.
        View root = inflater.inflate(R.layout.fragment_home_v3, parent, false);
        // Attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional add, so if a view is missing the exception is thrown
        // with the root already inside the parent.
        return bind(root);
    }

    /** Finds each view by its id; a missing one throws with its resource name. */
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        // The cast requires the layout root to be a FrameLayout. Java evaluates the arguments left
        // to right, so the first absent id in this list is the one named in the error.
        return new HomeFragmentBinding((FrameLayout) rootView,
                find(rootView, R.id.app_bar_layout), find(rootView, R.id.banner_view),
                find(rootView, R.id.toolbar_layout), find(rootView, R.id.coordinator_layout),
                find(rootView, R.id.message_icon), find(rootView, R.id.search_icon),
                find(rootView, R.id.scan_icon), find(rootView, R.id.search_layout),
                find(rootView, R.id.status_bar_view), find(rootView, R.id.recycler_view),
                find(rootView, R.id.refresh_layout), find(rootView, R.id.header_layout),
                find(rootView, R.id.content_frame), find(rootView, R.id.title_bar),
                find(rootView, R.id.title_text), find(rootView, R.id.notice_switcher),
                find(rootView, R.id.more_text));
    }

    /**
     * The unchecked cast lets each call return whatever type the matching constructor parameter
     * expects. Because T is erased, a view of the wrong class fails with a ClassCastException at
     * the call site in bind, not inside this method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // The search covers rootView and all of its descendants and returns the first match, so if
        // an id appears twice, the view met first in the traversal is the one bound.
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the int id into a readable package:type/name string, so the
            // message shows which layout entry is absent.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
