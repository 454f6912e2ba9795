/*
 * Gathers the views of a calendar screen whose root is a pull-to-refresh container. Inside it are
 * title texts, a banner image, a calendar, two scrolling marquee lists, a switch and a second
 * refresh container. The caller passes every view to the constructor in a fixed order, and the
 * class keeps them as final fields for direct access. Its only behaviour is getRoot, which hands
 * back the outer refresh layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.android.youzhuan.widgets.MarqueeRecyclerView;
import com.android.youzhuan.widgets.TriangleView;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CalendarPageBinding implements ViewBinding {
    /**
     * The root is a SmartRefreshLayout rather than a plain layout, so pull-to-refresh wraps the
     * whole screen.
     */
    @NonNull
    public final SmartRefreshLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AspectRatioImageView bannerImage;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView iconImage;

    /**
     * A ConstraintLayout Layer applies rotation, scale, translation and visibility to every view
     * it references as one group, so changing it moves several views at once.
     */
    @NonNull
    public final Layer layerGroup;

    /**
     * This second SmartRefreshLayout sits inside the root and is a separate object from
     * rootLayout, so its refresh events do not come from the root.
     */
    @NonNull
    public final SmartRefreshLayout contentRefresh;

    @NonNull
    public final MarqueeRecyclerView marqueeList;

    /**
     * Both marquee lists share a type; which one is "second" depends only on its position in the
     * constructor.
     */
    @NonNull
    public final MarqueeRecyclerView secondMarqueeList;

    @NonNull
    public final SwitchCompat switchToggle;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView leftText;

    /**
     * Twenty positional arguments, many of the same type (two SmartRefreshLayouts, two marquee
     * lists, six TextViews). An argument placed out of order still compiles but wires the wrong
     * view. For example, swapping rootLayout and contentRefresh would make getRoot return the
     * inner container.
     */
    public CalendarPageBinding(@NonNull SmartRefreshLayout rootLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull AspectRatioImageView bannerImage,
            @NonNull CalendarView calendarView, @NonNull TextView dateText,
            @NonNull ImageView iconImage, @NonNull Layer layerGroup,
            @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull TriangleView triangle, @NonNull SmartRefreshLayout contentRefresh,
            @NonNull MarqueeRecyclerView marqueeList, @NonNull MarqueeRecyclerView secondMarqueeList,
            @NonNull View divider, @NonNull SwitchCompat switchToggle,
            @NonNull TextView firstLabel, @NonNull TextView secondLabel,
            @NonNull TextView rightText, @NonNull TextView leftText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bannerImage = bannerImage;
        this.calendarView = calendarView;
        this.dateText = dateText;
        this.iconImage = iconImage;
        this.layerGroup = layerGroup;
        this.contentRefresh = contentRefresh;
        this.marqueeList = marqueeList;
        this.secondMarqueeList = secondMarqueeList;
        this.switchToggle = switchToggle;
        this.rightText = rightText;
        this.leftText = leftText;
    }

    /**
     * Returns the outer SmartRefreshLayout, which is the view attached to the parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
