/*
 * Holds the looked-up views of one user-centre service entry, whose root is a ConstraintLayout.
 * There is no inflate or bind here, so callers pass every view in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Service entry of the user centre: icon, name, unread count and tip badge.
 */
public final class ItemUserServiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIconTip;

    @NonNull
    public final ImageView ivServiceIcon;

    @NonNull
    public final TextView tvMsgNum;

    @NonNull
    public final TextView tvServiceName;

    public ItemUserServiceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIconTip,
            @NonNull ImageView ivServiceIcon,
            @NonNull TextView tvMsgNum,
            @NonNull TextView tvServiceName) {
        this.rootView = rootView;
        this.ivIconTip = ivIconTip;
        this.ivServiceIcon = ivServiceIcon;
        this.tvMsgNum = tvMsgNum;
        this.tvServiceName = tvServiceName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
