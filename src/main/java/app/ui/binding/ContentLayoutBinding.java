/*
 * Collects the views of one layout under a LinearLayout root: a cover image, a header
 * RelativeLayout, an arrow, a rounded thumbnail, an icon, title, subtitle, detail and footer text
 * views, and a ChildRecyclerView. The constructor stores each received view once in a final field,
 * and getRoot returns the LinearLayout root. The object is a fixed set of references to one
 * inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.android.youzhuan.base.widget.RoundedImageView;
import com.android.youzhuan.widgets.ChildRecyclerView;

public final class ContentLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AspectRatioImageView coverImage;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final RoundedImageView thumbnail;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ChildRecyclerView recyclerView;

    @NonNull
    public final TextView footer;

    /**
     * All thirteen arguments are positional. inner and bottomLayout sit between icon and header
     * and between header and recyclerView, and the text views come last in title, subtitle,
     * detail, footer order. Same-typed TextView and LinearLayout parameters can therefore be
     * swapped without a compile error.
     */
    public ContentLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AspectRatioImageView coverImage, @NonNull ImageView arrow,
            @NonNull RoundedImageView thumbnail, @NonNull ImageView icon, @NonNull LinearLayout inner,
            @NonNull RelativeLayout header, @NonNull LinearLayout bottomLayout,
            @NonNull ChildRecyclerView recyclerView, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull TextView detail, @NonNull TextView footer) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.header = header;
        this.arrow = arrow;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.detail = detail;
        this.title = title;
        this.subtitle = subtitle;
        this.recyclerView = recyclerView;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
