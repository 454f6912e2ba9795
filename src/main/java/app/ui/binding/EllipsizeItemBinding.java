/*
 * Holds the views of one list item rooted in a ConstraintLayout: a title, an icon, date, status,
 * tag, count and time texts, and a divider. getRoot returns that root for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.EllipsizeLayout;

public final class EllipsizeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View dividerView;

    /**
     * Twelve views are passed by position. dateText, statusText, tagText, countText and timeText
     * are five consecutive TextViews, so swapping any two still compiles and shows each value in
     * the wrong place.
     */
    public EllipsizeItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView imagePlay,
        @NonNull TextView titleText,
        @NonNull ImageView iconImage,
        @NonNull LinearLayout tagLayout,
        @NonNull EllipsizeLayout ellipsizeLayout,
        @NonNull TextView dateText,
        @NonNull TextView statusText,
        @NonNull TextView tagText,
        @NonNull TextView countText,
        @NonNull TextView timeText,
        @NonNull View dividerView
    ) {
        // Each field is final and set once here. A binding therefore stays tied to the item view
        // it was built for, and new data is shown by changing these views rather than replacing
        // them.
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.statusText = statusText;
        this.tagText = tagText;
        this.countText = countText;
        this.timeText = timeText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
