/*
 * Groups the views of a scrollable banner page under one object. The root is a SmartRefreshLayout,
 * and it holds a SimpleBanner, icon rows, a second SmartRefreshLayout with two RecyclerViews, a
 * NestedScrollView, and assorted text, image and divider views. A caller builds it once with every
 * view and then reads the public final fields. The binding only keeps references, so adapters,
 * listeners, text and visibility are all set through those fields afterwards. Because nothing is
 * reassigned after construction, one instance stays tied to one view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.android.youzhuan.base.widget.RoundedImageView;
import com.android.youzhuan.widgets.SimpleBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BannerPageBinding implements ViewBinding {
    /**
     * rootView is also what getRoot returns. innerRefreshLayout is a separate SmartRefreshLayout,
     * so refresh handling must be attached to the intended one of the two.
     */
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final SimpleBanner banner;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final RoundedImageView headImage;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconThree;

    /**
     * A ConstraintLayout Layer applies rotation, scale and translation to the views it references
     * as a set. Transforming it moves those views together rather than just the Layer itself.
     */
    @NonNull
    public final Layer layer;

    @NonNull
    public final LinearLayout row1Layout;

    @NonNull
    public final LinearLayout row2Layout;

    @NonNull
    public final LinearLayout row3Layout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout row4Layout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ProgressBar loadingBar;

    /**
     * This is distinct from rootView even though both are SmartRefreshLayout. Calls meant for the
     * outer page refresh must go to rootView.
     */
    @NonNull
    public final SmartRefreshLayout innerRefreshLayout;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final View dividerTwo;

    /**
     * The field keeps the AspectRatioImageView type, so any code assigning it must supply that
     * subclass and not a plain ImageView.
     */
    @NonNull
    public final AspectRatioImageView coverImage;

    @NonNull
    public final View dividerThree;

    /**
     * Forty views are passed by position, and many share a type: thirteen TextViews, several
     * ImageViews and plain Views. Swapping two of them still compiles and silently binds the wrong
     * view. The order follows the declaration, not the numbers in the names. For example, iconTwo
     * comes before iconOne, and textNine before textOne. A caller passing icons in one-two-three
     * order would therefore swap the first two.
     */
    public BannerPageBinding(
        @NonNull SmartRefreshLayout rootView,
        @NonNull SimpleBanner banner,
        @NonNull ImageView topImage,
        @NonNull RoundedImageView headImage,
        @NonNull ImageView iconTwo,
        @NonNull ImageView iconOne,
        @NonNull ImageView iconThree,
        @NonNull Layer layer,
        @NonNull LinearLayout row1Layout,
        @NonNull LinearLayout row2Layout,
        @NonNull LinearLayout row3Layout,
        @NonNull FrameLayout frameLayout,
        @NonNull LinearLayout row4Layout,
        @NonNull ConstraintLayout constraintLayout,
        @NonNull ImageView imageFour,
        @NonNull ProgressBar loadingBar,
        @NonNull View placeholderView,
        @NonNull SmartRefreshLayout innerRefreshLayout,
        @NonNull RecyclerView firstRecyclerView,
        @NonNull RecyclerView secondRecyclerView,
        @NonNull NestedScrollView scrollView,
        @NonNull View dividerOne,
        @NonNull TextView textNine,
        @NonNull TextView textOne,
        @NonNull TextView textTwo,
        @NonNull TextView textTen,
        @NonNull TextView textThree,
        @NonNull TextView textEleven,
        @NonNull TextView textFour,
        @NonNull TextView textFive,
        @NonNull TextView textTwelve,
        @NonNull TextView textSix,
        @NonNull TextView textSeven,
        @NonNull TextView textEight,
        @NonNull TextView textThirteen,
        @NonNull ImageView imageFive,
        @NonNull View dividerTwo,
        @NonNull AspectRatioImageView coverImage,
        @NonNull View dividerThree,
        @NonNull View dividerFour
    ) {
        // Each assignment copies a reference only. The views are not touched here, so their state
        // is whatever the inflated tree already holds.
        this.rootView = rootView;
        this.banner = banner;
        this.topImage = topImage;
        this.headImage = headImage;
        this.iconTwo = iconTwo;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.layer = layer;
        this.row1Layout = row1Layout;
        this.row2Layout = row2Layout;
        this.row3Layout = row3Layout;
        this.frameLayout = frameLayout;
        this.row4Layout = row4Layout;
        this.constraintLayout = constraintLayout;
        this.loadingBar = loadingBar;
        this.innerRefreshLayout = innerRefreshLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.scrollView = scrollView;
        this.dividerOne = dividerOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.imageFive = imageFive;
        this.dividerTwo = dividerTwo;
        this.coverImage = coverImage;
        this.dividerThree = dividerThree;
    }

    /**
     * getRoot returns the outer SmartRefreshLayout, not innerRefreshLayout or scrollView. That
     * outer layout is the view to attach to a window or parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
