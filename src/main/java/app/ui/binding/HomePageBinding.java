/*
 * Collects the views of a home screen under a FrameLayout root. Among them are three images, a
 * marquee list, a second frame, an AndroidX swipe-to-refresh container, a divider and six text
 * fields. The constructor receives the full view tree in a fixed order and stores the needed views
 * in final fields. Callers then read those fields directly, and getRoot returns the outer frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.DividerView;
import com.android.youzhuan.widgets.MarqueeRecyclerView;

public final class HomePageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * image1 to image3 are the first three ImageView arguments; the other ImageViews come later,
     * after the marquee list.
     */
    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final MarqueeRecyclerView marqueeList;

    @NonNull
    public final FrameLayout secondFrame;

    /**
     * Uses the AndroidX SwipeRefreshLayout, which is a different class from the SmartRefreshLayout
     * used by other screens, so its listener API differs.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView detailText;

    /**
     * Forty-three positional arguments, including eleven ImageViews and eighteen TextViews. Each
     * stored TextView is picked by position among the eighteen: titleText is the fifth TextView
     * argument, after extraText1 to extraText4, and detailText is the seventeenth. Reordering two
     * same-typed arguments still compiles but binds the wrong view.
     */
    public HomePageBinding(@NonNull FrameLayout rootFrame, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull ImageView image3,
            @NonNull DividerView dividerView1, @NonNull DividerView dividerView2,
            @NonNull MarqueeRecyclerView marqueeList, @NonNull ImageView image4,
            @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
            @NonNull ImageView image8, @NonNull ImageView image9, @NonNull ImageView image10,
            @NonNull ImageView image11, @NonNull ConstraintLayout firstSection,
            @NonNull ConstraintLayout secondSection, @NonNull FrameLayout topFrame,
            @NonNull LinearLayout headerRow, @NonNull FrameLayout secondFrame,
            @NonNull FrameLayout bottomFrame, @NonNull ConstraintLayout thirdSection,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout fourthSection,
            @NonNull View divider, @NonNull TextView extraText1, @NonNull TextView extraText2,
            @NonNull TextView extraText3, @NonNull TextView extraText4,
            @NonNull TextView titleText, @NonNull TextView nameText,
            @NonNull TextView extraText5, @NonNull TextView extraText6,
            @NonNull TextView subtitleText, @NonNull TextView extraText7,
            @NonNull TextView extraText8, @NonNull TextView extraText9,
            @NonNull TextView countText, @NonNull TextView extraText10,
            @NonNull TextView extraText11, @NonNull TextView statusText,
            @NonNull TextView detailText, @NonNull TextView extraText12) {
        this.rootFrame = rootFrame;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.marqueeList = marqueeList;
        this.secondFrame = secondFrame;
        this.swipeRefresh = swipeRefresh;
        this.divider = divider;
        this.titleText = titleText;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.statusText = statusText;
        this.detailText = detailText;
    }

    /**
     * Returns the outer FrameLayout, which is what gets attached to the parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
