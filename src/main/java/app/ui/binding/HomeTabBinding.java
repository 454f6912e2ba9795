/*
 * Collects the views of a large tabbed screen with a ConstraintLayout root. The screen has a
 * collapsing app bar header with an avatar and icons, a TabLayout with a ViewPager,
 * pull-to-refresh content holding grid, list and nested child lists, and many text fields. The
 * constructor takes the layout's views as arguments and stores them in public final fields that
 * callers read directly. Nothing here inflates or searches for views, so whoever builds the
 * binding must already have found every one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.youzhuan.base.widget.RoundedImageView;
import com.android.youzhuan.widgets.ChildRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeTabBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility sets the visibility of
     * every view it references. A visibility set directly on one of those views can therefore be
     * overridden when the group's visibility is applied again.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView closeIcon;

    /**
     * A ConstraintLayout Layer applies its translation, rotation and scale to every view it
     * references, so topLayer can move or scale a set of header views as one unit.
     */
    @NonNull
    public final Layer topLayer;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout infoRow;

    /**
     * Works the same way as topLayer, for its own set of referenced views.
     */
    @NonNull
    public final Layer bottomLayer;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView labelThree;

    /**
     * tabLayout and viewPager are separate fields. Tab selection and page changes stay in step
     * only if the caller links the two, for example with TabLayout.setupWithViewPager(viewPager).
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Refresh listeners and calls such as finishRefresh go through this field.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * gridView and listView are plain RecyclerViews. Each one shows nothing until the caller gives
     * it its own LayoutManager and adapter.
     */
    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ChildRecyclerView childList;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final ViewPager viewPager;

    /** The hint row under the account block (the side text view). */
    @NonNull
    public final TextView phoneText;

    /**
     * Each argument is stored in the field with the same name, except phoneText, which is filled
     * from the sideText argument. The parameter order, not the field order, decides which view
     * lands in which field. Most arguments are TextViews or LinearLayouts, so a swapped position
     * still compiles and silently binds the wrong view.
     */
    public HomeTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Group group, @NonNull RoundedImageView avatar, @NonNull ImageView backIcon, @NonNull ImageView closeIcon, @NonNull Layer topLayer, @NonNull ConstraintLayout headerLayout, @NonNull FrameLayout contentFrame, @NonNull LinearLayout actionRow, @NonNull LinearLayout infoRowOne, @NonNull ImageView icon, @NonNull Layer middleLayer, @NonNull LinearLayout infoRow, @NonNull Layer bottomLayer, @NonNull ImageView shareIcon, @NonNull LinearLayout infoRowTwo, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull FrameLayout bottomFrame, @NonNull TextView labelOne, @NonNull ConstraintLayout bottomLayout, @NonNull ImageView arrowIcon, @NonNull TextView labelTwo, @NonNull ProgressBar progressBar, @NonNull TextView labelThree, @NonNull TabLayout tabLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView gridView, @NonNull RecyclerView listView, @NonNull ChildRecyclerView childList, @NonNull Toolbar toolbar, @NonNull ImageView badgeIcon, @NonNull TextView sideText, @NonNull TextView nameText, @NonNull TextView typeText, @NonNull TextView dateText, @NonNull TextView statusText, @NonNull TextView extraText, @NonNull TextView hintText, @NonNull TextView noteText, @NonNull TextView levelText, @NonNull TextView detailText, @NonNull TextView codeText, @NonNull TextView countText, @NonNull TextView timeText, @NonNull TextView priceText, @NonNull TextView tagText, @NonNull TextView scoreText, @NonNull TextView rankText, @NonNull TextView footerText, @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull View view, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.phoneText = sideText;
        this.appBar = appBar;
        this.group = group;
        this.avatar = avatar;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.topLayer = topLayer;
        this.headerLayout = headerLayout;
        this.contentFrame = contentFrame;
        this.actionRow = actionRow;
        this.icon = icon;
        this.infoRow = infoRow;
        this.bottomLayer = bottomLayer;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomFrame = bottomFrame;
        this.labelOne = labelOne;
        this.bottomLayout = bottomLayout;
        this.arrowIcon = arrowIcon;
        this.labelTwo = labelTwo;
        this.progressBar = progressBar;
        this.labelThree = labelThree;
        this.tabLayout = tabLayout;
        this.refreshLayout = refreshLayout;
        this.gridView = gridView;
        this.listView = listView;
        this.childList = childList;
        this.badgeIcon = badgeIcon;
        this.nameText = nameText;
        this.typeText = typeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.levelText = levelText;
        this.detailText = detailText;
        this.codeText = codeText;
        this.countText = countText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.footerText = footerText;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root, the outermost view of the whole screen.
        return rootView;
    }

}
