/*
 * Pager adapter that builds one ZalneRoFragment per TabState, passing the tab's state under the
 * STATUS argument and showing its title as the page label.
 */
package game.trailer.adapter;

import app.game.task.item.TabState;
import app.zalnero.ZalneRoFragment;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class MainTabPagerAdapter
extends FragmentPagerAdapter {
    public List<TabState> tabs;

    public MainTabPagerAdapter(FragmentManager fragmentManager, List<TabState> list) {
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(fragmentManager, "");
        Intrinsics.checkNotNullParameter(list, "tabs");
        this.tabs = list;
    }

    @Override
    public Fragment getItem(int n) {
        int state = this.tabs.get(n).state;
        // FragmentPagerAdapter calls getItem only when no fragment for the position exists yet, so
        // a new instance here is expected; a later change to a tab's state does not reach a
        // fragment already created with the old argument.
        Fragment zalneRoFragment = new ZalneRoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("STATUS", state);
        zalneRoFragment.setArguments(bundle);
        return zalneRoFragment;
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int n) {
        String title = this.tabs.get(n).title;
        // A null title shows as an empty label.
        return title == null ? "" : title;
    }
}
