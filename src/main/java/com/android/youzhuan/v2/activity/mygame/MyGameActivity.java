/*
 * Builds a three-tab pager. initView wires the back and search icons and gives the ViewPager a
 * StatusPagerAdapter, which creates one MyGameFragment per entry of TAB_STATUS with that value as
 * its "STATUS" argument. It then links the TabLayout to the pager and jumps to the tab named by
 * the "index" extra. Launcher starts the page from any Context, and its static forms accept a bit
 * mask for left-out arguments. The presenter is a plain BasePresenter.
 */
package com.android.youzhuan.v2.activity.mygame;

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

import app.mygame.ui.MyGameFragment;
import app.ui.mygame.MyGameFinishClickListener;
import app.ui.mygame.MyGameSearchClickListener;

/**
 * 我的游戏: the games the user tried, in tabs by state (all, in progress, finished). The "index"
 * extra picks the tab shown first.
 */
public final class MyGameActivity extends BaseActivity<MyGameActivity.Views, BasePresenter<MyGameActivity>> {

    public static final String KEY_INDEX = "index";

    /**
     * Game states of the tabs, passed to each MyGameFragment as "STATUS"
     */
    public static final int[] TAB_STATUS = {0, 1, 2};

    /**
     * TAG and LAUNCHER are the same instance, so either can be passed to the static start forms.
     */
    public static final Launcher TAG = new Launcher();

    public static final Launcher LAUNCHER = TAG;

    @Override
    public Views createViewBinding() {
        return new Views(getLayoutInflater().inflate(R.layout.activity_my_game, null, false));
    }

    @Override
    public BasePresenter<MyGameActivity> createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    public String getPageName() {
        return "myGame";
    }

    @Override
    public void initView() {
        Views binding = getBinding();
        binding.root.findViewById(R.id.iv_my_game_back).setOnClickListener(new MyGameFinishClickListener(this));
        binding.root.findViewById(R.id.iv_my_game_search).setOnClickListener(new MyGameSearchClickListener(this));
        // The titles must line up with TAB_STATUS: getCount uses titles.length while getItem
        // indexes TAB_STATUS, so a fourth title without a fourth status would throw when its page
        // is built.
        String[] titles = {getString(R.string.w6_my_game_all), getString(R.string.w6_my_game_playing),
                getString(R.string.w6_my_game_finished)};
        // A limit of 3 with 3 tabs keeps every page's fragment alive once it is created, so
        // switching tabs does not rebuild it.
        binding.pager.setOffscreenPageLimit(TAB_STATUS.length);
        binding.pager.setAdapter(new StatusPagerAdapter(getSupportFragmentManager(), titles));
        binding.tabs.setupWithViewPager(binding.pager);
        // Out-of-range values are ignored: index 5 or -1 leaves the pager on tab 0, the default.
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        if (index >= 0 && index < TAB_STATUS.length) {
            // false skips the scroll animation, so the page opens directly on the chosen tab.
            binding.pager.setCurrentItem(index, false);
        }
    }

    /**
     * One MyGameFragment per game state.
     */
    private static final class StatusPagerAdapter extends FragmentStatePagerAdapter {
        private final String[] titles;

        StatusPagerAdapter(FragmentManager fm, String[] titles) {
            // With this behaviour only the visible fragment reaches the resumed state; the others
            // stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            MyGameFragment fragment = new MyGameFragment();
            Bundle args = new Bundle();
            // The fragment learns its state only from this argument; position 1 gets TAB_STATUS[1]
            // = 1, the in-progress tab by title order.
            args.putInt("STATUS", TAB_STATUS[position]);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Starters, called as Launcher.start(LAUNCHER, ctx, index, mask).
     */
    public static final class Launcher {

        public void start(Context context, int index) {
            // A null context is ignored instead of failing on startActivity.
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, MyGameActivity.class);
            intent.putExtra(KEY_INDEX, index);
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, because there is no current task to join.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /**
         * Mask bit 2 leaves index at the first tab.
         */
        public static void start$default(Launcher launcher, Context context, int index, int mask) {
            // Example: mask 2 with index 2 opens tab 0, while mask 0 keeps index 2.
            launcher.start(context, (mask & 2) != 0 ? 0 : index);
        }

        /**
         * Same as start$default.
         */
        public static void start(Launcher launcher, Context context, int index, int mask) {
            start$default(launcher, context, index, mask);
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
            this.tabs = root.findViewById(R.id.tab_my_game);
            this.pager = root.findViewById(R.id.vp_my_game);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
