/*
 * Shows points records and growth records as two pager tabs, each holding a GrowthRecordFragment.
 * Companion.start puts the wanted type into the intent, and initView reads it to pick the first
 * tab. Page index and record type map one to one in both directions: page 0 is TYPE_POINT and page
 * 1 is TYPE_GROWTH. The same KEY_TYPE carries the type into each fragment's arguments. The
 * presenter is a plain BasePresenter with no page-specific logic.
 */
package com.android.youzhuan.v2.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.zw.youpai.R;

import app.ui.listener.user.PointRecordBackClickListener;
import app.ui.usercenter.GrowthRecordFragment;

/**
 * 积分 / 成长值明细: two tabs of records; the "type" extra picks the tab shown first
 * (0 points, 1 growth).
 */
public final class PointRecordActivity extends BaseActivity<PointRecordActivity.Views, BasePresenter<PointRecordActivity>> {

    /**
     * Used both as the intent extra key and as the fragment argument key.
     */
    public static final String KEY_TYPE = "type";

    public static final int TYPE_POINT = 0;

    public static final int TYPE_GROWTH = 1;

    /**
     * Both fields hold the same single Companion instance under two names.
     */
    public static final Companion Companion = new Companion();

    public static final Companion companion = Companion;

    @Override
    public Views createViewBinding() {
        return new Views(getLayoutInflater().inflate(R.layout.activity_point_record, null, false));
    }

    @Override
    public BasePresenter<PointRecordActivity> createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    public String getPageName() {
        return "pointRecord";
    }

    @Override
    public void initView() {
        Views binding = getBinding();
        binding.root.findViewById(R.id.iv_record_back).setOnClickListener(new PointRecordBackClickListener(this));
        // The title order fixes the tab order, points then growth, and must match the
        // position-to-type mapping in getItem.
        binding.pager.setAdapter(new RecordPagerAdapter(getSupportFragmentManager(),
                new String[]{getString(R.string.w6_point_record), getString(R.string.w6_growth_record)}));
        binding.tabs.setupWithViewPager(binding.pager);
        // A missing extra defaults to the points tab.
        int type = getIntent().getIntExtra(KEY_TYPE, TYPE_POINT);
        // Any value other than TYPE_GROWTH, such as 5, opens the points tab. false jumps to the
        // tab without a scroll animation.
        binding.pager.setCurrentItem(type == TYPE_GROWTH ? 1 : 0, false);
    }

    /**
     * One GrowthRecordFragment per record type.
     */
    private static final class RecordPagerAdapter extends FragmentStatePagerAdapter {
        private final String[] titles;

        RecordPagerAdapter(FragmentManager fm, String[] titles) {
            // With this behavior only the visible page is resumed, and the other page is held at
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built whenever the pager asks. A state pager adapter may destroy
            // off-screen pages and rebuild them through this method.
            GrowthRecordFragment fragment = new GrowthRecordFragment();
            Bundle args = new Bundle();
            args.putInt(KEY_TYPE, position == 1 ? TYPE_GROWTH : TYPE_POINT);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // Two titles give positions 0 and 1, which are the only positions getItem and
            // getPageTitle handle.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Starter, reachable from Java as PointRecordActivity.Companion.start(...).
     */
    public static final class Companion {
        /**
         * A null context does nothing. The type is stored under KEY_TYPE, and a non-Activity
         * context gets FLAG_ACTIVITY_NEW_TASK.
         */
        public void start(Context context, int type) {
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, PointRecordActivity.class);
            intent.putExtra(KEY_TYPE, type);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * The page's views.
     */
    public static final class Views implements ViewBinding {
        public final View root;

        public final TabLayout tabs;

        public final ViewPager pager;

        public Views(View root) {
            this.root = root;
            this.tabs = root.findViewById(R.id.tab_record);
            this.pager = root.findViewById(R.id.vp_record);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
