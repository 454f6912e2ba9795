/*
 * Holds views of a group row that a caller has already looked up, so an adapter can fill them
 * without searching the tree again. The class has no inflate or bind factory, so whoever builds it
 * must find every view and pass it to the constructor. The binding only stores the references, and
 * getRoot returns the same LinearLayout it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.ChildRecyclerView;

/**
 * Group row of the same-level goals of a game task: header icon, the group's goal list, and the
 * "show more" row with its texts.
 */
public final class GameItemSameLevelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View iv01;

    @NonNull
    public final ImageView iconImage;

    /**
     * The nested list that shows the group's goals, typed as the app's own ChildRecyclerView
     * rather than a plain RecyclerView.
     */
    @NonNull
    public final ChildRecyclerView listView;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    public GameItemSameLevelBinding(
            @NonNull LinearLayout rootView,
            @NonNull View iv01,
            @NonNull ImageView iconImage,
            @NonNull ChildRecyclerView listView,
            @NonNull RelativeLayout infoLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.iv01 = iv01;
        this.iconImage = iconImage;
        this.listView = listView;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored rootView, which is the view that gets attached to a parent or
        // recycled as a list item.
        return rootView;
    }
}
