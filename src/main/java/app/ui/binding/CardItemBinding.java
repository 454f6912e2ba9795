/*
 * Keeps typed references to a card layout's cover image, icon, nested title bar, list and title
 * text. The root is a ConstraintLayout, which getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;

/**
 * coverImage, iconImage, titleBar, listView, titleText
 */
public final class CardItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final RoundedImageView coverImage;
    @NonNull public final ImageView iconImage;
    @NonNull public final TitleBarBinding titleBar;
    /**
     * Nothing here sets an adapter or layout manager, so the owner must attach both before the
     * list can show rows.
     */
    @NonNull public final RecyclerView listView;
    @NonNull public final TextView titleText;

    /**
     * Arguments map by position: the seventh, title, becomes titleText, and the order cover, icon,
     * then titleBar must match the field it fills.
     */
    public CardItemBinding(@NonNull ConstraintLayout root, @NonNull RoundedImageView cover, @NonNull ImageView icon, @NonNull FrameLayout infoLayout, @NonNull TitleBarBinding titleBar, @NonNull RecyclerView list, @NonNull TextView title, @NonNull TextView desc) {
        this.rootLayout = root;
        this.coverImage = cover;
        this.iconImage = icon;
        this.titleBar = titleBar;
        this.listView = list;

        this.titleText = title;
    }

    @NonNull @Override
    public View getRoot() { return rootLayout; }
}
