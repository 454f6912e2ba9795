/*
 * Supplies a pager with one MyGameFragment per TabState, passing the tab's state as the "STATUS"
 * argument and its title as the page title. The tabs list is read on every call, so its size and
 * order decide the pages, and an empty list gives zero pages.
 */
package app.game.task.item;

import app.mygame.ui.MyGameFragment;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class MyGamePagerAdapter extends FragmentPagerAdapter {
    public List<TabState> tabs;

    @Override
    public Fragment getItem(int position) {
        MyGameFragment fragment = new MyGameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("STATUS", this.tabs.get(position).state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.tabs.get(position).title != null ? this.tabs.get(position).title : "";
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    public MyGamePagerAdapter(FragmentManager fm, List<TabState> tabs) {
        // The 1 passed to FragmentPagerAdapter selects its resume-only-current-fragment behavior.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        this.tabs = tabs;
    }
}
