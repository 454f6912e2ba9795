/*
 * Holds direct, typed references to the views of one refresh-and-banner screen, so callers can
 * reach them without repeated lookups. The constructor receives every view at once and keeps
 * fourteen of them in final public fields. getRoot hands back the outer refresh layout as the
 * screen's root view. The empty-state and title-bar groups are kept as nested bindings rather than
 * plain views, so their children are reached through those bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;
import com.android.youzhuan.widgets.SimpleBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * refreshLayout, bannerView, avatarImage, emptyState, titleBar,
 * footerRefreshLayout, titleText, subtitleText, countText, footerText。
 */
public final class BannerRefreshBinding implements ViewBinding {
    /**
     * Outer pull-to-refresh container; because getRoot returns it, this is the view that gets
     * attached to a window or parent.
     */
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final SimpleBanner bannerView;
    @NonNull public final RoundedImageView avatarImage;
    @NonNull public final ImageView iconOne;
    @NonNull public final ImageView iconTwo;
    @NonNull public final Layer layerOne;
    @NonNull public final Layer layerTwo;
    @NonNull public final EmptyStateBinding emptyState;
    @NonNull public final TitleBarBinding titleBar;
    /**
     * A second refresh layout, separate from refreshLayout: it comes from the constructor's
     * refresh argument, not from sr.
     */
    @NonNull public final SmartRefreshLayout footerRefreshLayout;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView countText;
    @NonNull public final TextView footerText;

    /**
     * Arguments are matched by position, not by name. sr becomes refreshLayout, nameIcon and
     * arrowIcon become iconOne and iconTwo, and expire and qrcode become layerOne and layerTwo.
     * mt1, subtitle, costText and refreshTip fill titleText, subtitleText, countText and
     * footerText in that order.
     */
    public BannerRefreshBinding(
            @NonNull SmartRefreshLayout sr, @NonNull ImageView es, @NonNull ImageView shade,
            @NonNull SimpleBanner banner, @NonNull ImageView ulLeft, @NonNull RoundedImageView avatar,
            @NonNull ImageView nameIcon, @NonNull ImageView arrowIcon, @NonNull Layer expire,
            @NonNull Layer qrcode, @NonNull EmptyStateBinding empty, @NonNull TitleBarBinding tb,
            @NonNull SmartRefreshLayout refresh, @NonNull TextView mt1, @NonNull TextView nameText,
            @NonNull TextView subtitle, @NonNull TextView costText, @NonNull TextView refreshTip) {
        this.refreshLayout = sr;
        this.bannerView = banner;
        this.avatarImage = avatar;
        this.iconOne = nameIcon;
        this.iconTwo = arrowIcon;
        this.layerOne = expire;
        this.layerTwo = qrcode;
        this.emptyState = empty;
        this.titleBar = tb;
        this.footerRefreshLayout = refresh;
        this.titleText = mt1;
        this.subtitleText = subtitle;
        this.countText = costText;
        this.footerText = refreshTip;
    }

    @NonNull @Override
    public View getRoot() { return refreshLayout; }
}
