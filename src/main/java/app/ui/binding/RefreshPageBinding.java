/*
 * Collects the views of a page whose root is a SmartRefreshLayout: a toolbar-like row of images,
 * cover and poster images, a content ConstraintLayout, a FrameLayout, a ProgressBar, a second
 * SmartRefreshLayout around a RecyclerView, and many texts. The binding is built once with every
 * view and then read through public final fields. It holds no state besides those references, so
 * all behaviour, such as adapters, click handlers and text, is attached through the fields by the
 * caller. getRoot returns the outer refresh layout for attaching to a window or parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.android.youzhuan.base.widget.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshPageBinding implements ViewBinding {
    /**
     * rootView and listRefreshLayout are both SmartRefreshLayout. Refresh handling for the list
     * and for the whole page must target the right one of them.
     */
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView playImage;

    /**
     * thumbImage and posterImage keep the AspectRatioImageView type, and avatarImage keeps
     * RoundedImageView. Code that assigns or casts them must use those subclasses.
     */
    @NonNull
    public final AspectRatioImageView thumbImage;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final AspectRatioImageView posterImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final SmartRefreshLayout listRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView arrowImage;

    /**
     * actionText is declared as AppCompatTextView. A plain TextView cannot be passed here without
     * a cast, while an AppCompatTextView is accepted by any TextView parameter.
     */
    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView footerText;

    /**
     * Thirty-two views are passed by position. backImage through playImage are eight consecutive
     * ImageViews, and twelve parameters are plain TextViews. Swapping two of the same type
     * compiles and binds each field to the wrong view, so arguments must follow the declared order
     * exactly.
     */
    public RefreshPageBinding(
        @NonNull SmartRefreshLayout rootView,
        @NonNull TextView titleText,
        @NonNull ImageView backImage,
        @NonNull ImageView searchImage,
        @NonNull ImageView shareImage,
        @NonNull ImageView closeImage,
        @NonNull ImageView moreImage,
        @NonNull ImageView favoriteImage,
        @NonNull ImageView coverImage,
        @NonNull ImageView playImage,
        @NonNull AspectRatioImageView thumbImage,
        @NonNull RoundedImageView avatarImage,
        @NonNull ImageView badgeImage,
        @NonNull AspectRatioImageView posterImage,
        @NonNull ConstraintLayout contentLayout,
        @NonNull FrameLayout containerLayout,
        @NonNull ProgressBar loadingBar,
        @NonNull SmartRefreshLayout listRefreshLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView labelText,
        @NonNull TextView nameText,
        @NonNull TextView priceText,
        @NonNull TextView countText,
        @NonNull TextView dateText,
        @NonNull TextView hintText,
        @NonNull TextView tagText,
        @NonNull ImageView arrowImage,
        @NonNull AppCompatTextView actionText,
        @NonNull TextView subtitleText,
        @NonNull TextView extraText,
        @NonNull TextView descText,
        @NonNull TextView footerText
    ) {
        // Assignments copy references only. The views keep whatever state the inflated tree gave
        // them until a caller changes them.
        this.rootView = rootView;
        this.titleText = titleText;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.shareImage = shareImage;
        this.closeImage = closeImage;
        this.moreImage = moreImage;
        this.favoriteImage = favoriteImage;
        this.coverImage = coverImage;
        this.playImage = playImage;
        this.thumbImage = thumbImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.posterImage = posterImage;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.loadingBar = loadingBar;
        this.listRefreshLayout = listRefreshLayout;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.dateText = dateText;
        this.arrowImage = arrowImage;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.descText = descText;
        this.footerText = footerText;
    }

    /**
     * getRoot returns the outer SmartRefreshLayout, not listRefreshLayout or contentLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
