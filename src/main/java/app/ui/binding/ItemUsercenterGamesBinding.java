/*
 * Holds the looked-up views of one user-centre game entry, with the icon typed as the app's
 * RoundedImageView. Callers build it directly because the class has no factory.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;

/**
 * Game entry of the user centre: icon, name, money earned and a red dot.
 */
public final class ItemUsercenterGamesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView gameIcon;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView gotMoney;

    @NonNull
    public final View viewHolder;

    @NonNull
    public final View viewRedPoint;

    /**
     * Keeps the six references unchanged. viewHolder and viewRedPoint are plain Views, so they
     * only expose View-level calls such as visibility and background.
     */
    public ItemUsercenterGamesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView gameIcon,
            @NonNull TextView gameName,
            @NonNull TextView gotMoney,
            @NonNull View viewHolder,
            @NonNull View viewRedPoint) {
        this.rootView = rootView;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gotMoney = gotMoney;
        this.viewHolder = viewHolder;
        this.viewRedPoint = viewRedPoint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
