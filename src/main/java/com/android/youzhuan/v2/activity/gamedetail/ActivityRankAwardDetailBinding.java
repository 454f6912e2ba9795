/*
 * Holds the views of the rank award page as plain final fields so code can reach them without
 * looking each one up. The constructor only stores what it is given; whoever builds it finds the
 * views, and getRoot hands back the LinearLayout that contains them.
 */
package com.android.youzhuan.v2.activity.gamedetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding.TitleBarBinding;

/**
 * Views of the rank award page (layout activity_rank_award_detail): title bar, description and
 * one tab per rank.
 */
public final class ActivityRankAwardDetailBinding implements ViewBinding {

    /**
     * The outer layout; getRoot returns it, so it is what gets set as the page's content.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The shared title bar, kept as its own binding rather than as a raw view.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * The rank tabs; they are meant to be paired with viewPager below.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDescTitle;

    /**
     * The pages behind the tabs.
     */
    @NonNull
    public final ViewPager viewPager;

    public ActivityRankAwardDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
                                          @NonNull TabLayout tabs, @NonNull TextView tvDesc,
                                          @NonNull TextView tvDescTitle, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tabs = tabs;
        this.tvDesc = tvDesc;
        this.tvDescTitle = tvDescTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
