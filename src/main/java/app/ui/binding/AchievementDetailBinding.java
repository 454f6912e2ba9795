/*
 * Holds the views of one achievement card, so code reaches them through fields instead of finding
 * them by ID. The root is a ConstraintLayout, which getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Achievement card: background, icon, name, condition, reward, progress and the claim label.
 */
public final class AchievementDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAchievementBg;

    @NonNull
    public final ImageView ivAchievementIcon;

    @NonNull
    public final TextView tvAchievementCondition;

    @NonNull
    public final TextView tvAchievementGet;

    @NonNull
    public final TextView tvAchievementName;

    @NonNull
    public final TextView tvAchievementReward;

    @NonNull
    public final TextView tvProgress;

    /**
     * The parameters follow the alphabetical order of the field names, not the order of the
     * layout. Callers must pass them in exactly this order. Several are TextViews, so swapping two
     * of them still compiles but binds the wrong text.
     */
    public AchievementDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAchievementBg,
            @NonNull ImageView ivAchievementIcon,
            @NonNull TextView tvAchievementCondition,
            @NonNull TextView tvAchievementGet,
            @NonNull TextView tvAchievementName,
            @NonNull TextView tvAchievementReward,
            @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.ivAchievementBg = ivAchievementBg;
        this.ivAchievementIcon = ivAchievementIcon;
        this.tvAchievementCondition = tvAchievementCondition;
        this.tvAchievementGet = tvAchievementGet;
        this.tvAchievementName = tvAchievementName;
        this.tvAchievementReward = tvAchievementReward;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the card's top view, the one passed as rootView.
        return rootView;
    }
}
