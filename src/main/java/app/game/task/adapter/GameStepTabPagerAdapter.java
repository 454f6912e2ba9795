/*
 * Supplies one GameStepTabFragment per step in the given list, each with the step as JSON, its
 * position, the parent reward-type position and a multi-tab flag, and titles each tab with the
 * step's title or an empty string.
 */
package app.game.task.adapter;

import app.data.model2.ProjectStep;

import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.youzhuan.v2.fragment.gamedetail.GameStepTabFragment;

import java.util.List;

public final class GameStepTabPagerAdapter extends FragmentStatePagerAdapter {

    public final Fragment[] fragments;

    public final List<ProjectStep> tabs;
    public final boolean multiTab;
    public final int typePosition;


    /**
     * i is stored as typePosition and z as multiTab; both are copied unchanged into every
     * fragment's arguments.
     */
    public GameStepTabPagerAdapter(FragmentManager fm, List<ProjectStep> tabList, int i, boolean z) {
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(tabList, "tabList");
        tabs = tabList;
        typePosition = i;
        multiTab = z;
        // Sized from tabs, so there is one slot per step; tabs must be assigned first.
        fragments = new Fragment[getCount()];
    }


    @Override
    public Fragment getItem(int i) {
        ProjectStep step = tabs.get(i);
        Intrinsics.checkNotNullParameter(step, "step");
        Fragment fragment = new GameStepTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("step", new Gson().toJson(step));
        bundle.putSerializable("position", i);
        bundle.putInt("type_position", typePosition);
        bundle.putBoolean("multi_tab", multiTab);
        fragment.setArguments(bundle);
        // Records the created fragment by its position.
        fragments[i] = fragment;
        return fragment;
    }


    @Override
    public int getCount() {
        return tabs.size();
    }


    @Override
    public CharSequence getPageTitle(int i) {
        ProjectStep projectStep = CollectionsKt.getOrNull(tabs, i);
        return (projectStep == null || projectStep.getTitle() == null) ? "" : projectStep.getTitle();
    }


    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        try {
            // Exceptions from restoring saved state are caught and dropped.
            super.restoreState(parcelable, classLoader);
        } catch (Exception unused) {
        }
    }
}
