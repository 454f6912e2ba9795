/*
 * Holds the views of the achievement page's layout so callers reach them as fields instead of by
 * id lookups. Both inflate forms build the layout from its resource and pass the root to bind.
 * bind looks up each required child by id in a fixed order and throws on the first one it cannot
 * find. It also casts the root itself to ConstraintLayout, so the layout's top element must be
 * one. All fields are set once, by the constructor.
 */
package com.android.youzhuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

/**
 * Views of the achievement page (layout activity_achievement).
 */
public final class ActivityAchievementBinding implements ViewBinding {

    /**
     * The layout's top view; getRoot returns it, and it is the view to hand to setContentView or
     * to add to a parent.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarFrame;

    @NonNull
    public final ImageView ivUserGendar;

    @NonNull
    public final ImageView ivVipIcon;

    @NonNull
    public final FrameLayout layoutBack;

    @NonNull
    public final LinearLayout layoutGetAchievement;

    @NonNull
    public final LinearLayout layoutNotGetAchievement;

    @NonNull
    public final RecyclerView rvAchievementGetList;

    @NonNull
    public final RecyclerView rvAchievementNotGetList;

    @NonNull
    public final TextView tvAchievementGet;

    @NonNull
    public final TextView tvUserLevel;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final View viewStatusBarHolder;

    /**
     * Stores the views exactly as given, without checking them; bind is the path that confirms
     * each one exists before calling this.
     */
    public ActivityAchievementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivUserGendar, @NonNull ImageView ivVipIcon, @NonNull FrameLayout layoutBack, @NonNull LinearLayout layoutGetAchievement, @NonNull LinearLayout layoutNotGetAchievement, @NonNull RecyclerView rvAchievementGetList, @NonNull RecyclerView rvAchievementNotGetList, @NonNull TextView tvAchievementGet, @NonNull TextView tvUserLevel, @NonNull TextView tvUsername, @NonNull View viewStatusBarHolder) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivUserGendar = ivUserGendar;
        this.ivVipIcon = ivVipIcon;
        this.layoutBack = layoutBack;
        this.layoutGetAchievement = layoutGetAchievement;
        this.layoutNotGetAchievement = layoutNotGetAchievement;
        this.rvAchievementGetList = rvAchievementGetList;
        this.rvAchievementNotGetList = rvAchievementNotGetList;
        this.tvAchievementGet = tvAchievementGet;
        this.tvUserLevel = tvUserLevel;
        this.tvUsername = tvUsername;
        this.viewStatusBarHolder = viewStatusBarHolder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and stays detached until the
     * caller adds it somewhere.
     */
    @NonNull
    public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params that fit it, but attaching is left
        // to the next step. A true attachToParent with a null parent therefore throws when addView
        // is called.
        View root = inflater.inflate(R.layout.activity_achievement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAchievementBinding bind(@NonNull View root) {
        // Holds the id of the lookup in progress. When a lookup fails, the block is left with this
        // still set, so the exception names exactly that view.
        int id;
        // Any failed lookup breaks out of this labelled block to the throw below. The only other
        // way out is the return at its end, reached once all thirteen child views were found.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = root.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_avatar_frame;
            ImageView ivAvatarFrame = root.findViewById(id);
            if (ivAvatarFrame == null) {
                break missingId;
            }
            id = R.id.iv_user_gendar;
            ImageView ivUserGendar = root.findViewById(id);
            if (ivUserGendar == null) {
                break missingId;
            }
            id = R.id.iv_vip_icon;
            ImageView ivVipIcon = root.findViewById(id);
            if (ivVipIcon == null) {
                break missingId;
            }
            id = R.id.layout_back;
            FrameLayout layoutBack = root.findViewById(id);
            if (layoutBack == null) {
                break missingId;
            }
            id = R.id.layout_get_achievement;
            LinearLayout layoutGetAchievement = root.findViewById(id);
            if (layoutGetAchievement == null) {
                break missingId;
            }
            id = R.id.layout_not_get_achievement;
            LinearLayout layoutNotGetAchievement = root.findViewById(id);
            if (layoutNotGetAchievement == null) {
                break missingId;
            }
            id = R.id.rv_achievement_get_list;
            RecyclerView rvAchievementGetList = root.findViewById(id);
            if (rvAchievementGetList == null) {
                break missingId;
            }
            id = R.id.rv_achievement_not_get_list;
            RecyclerView rvAchievementNotGetList = root.findViewById(id);
            if (rvAchievementNotGetList == null) {
                break missingId;
            }
            id = R.id.tv_achievement_get;
            TextView tvAchievementGet = root.findViewById(id);
            if (tvAchievementGet == null) {
                break missingId;
            }
            id = R.id.tv_user_level;
            TextView tvUserLevel = root.findViewById(id);
            if (tvUserLevel == null) {
                break missingId;
            }
            id = R.id.tv_username;
            TextView tvUsername = root.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }
            id = R.id.view_status_bar_holder;
            View viewStatusBarHolder = root.findViewById(id);
            if (viewStatusBarHolder == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException if the layout's top element is not a
            // ConstraintLayout, even when every child view was found.
            return new ActivityAchievementBinding((ConstraintLayout) root, ivAvatar, ivAvatarFrame, ivUserGendar, ivVipIcon, layoutBack, layoutGetAchievement, layoutNotGetAchievement, rvAchievementGetList, rvAchievementNotGetList, tvAchievementGet, tvUserLevel, tvUsername, viewStatusBarHolder);
        }
        // Turns the numeric id into its resource name so the error message is readable.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
