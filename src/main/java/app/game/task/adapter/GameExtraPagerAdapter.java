/*
 * Builds up to two ViewPager pages from one list of extra goals: a 冲级赛 page holding the level
 * goals and a 排名赛 page holding the rank goals. Each page is added only when its filtered list is
 * non-empty, and they are added in that order. getItem serializes a page's goals to JSON for a new
 * GameExtraFragmentV4 and records the fragment in fragments, while getPageTitle reads the same
 * groups. The page count is fixed at construction.
 */
package app.game.task.adapter;

import app.data.model2.ExtraInfo;
import app.data.model2.ReportUtils;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.youzhuan.v2.fragment.gamedetail.GameExtraFragmentV4;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pair;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;

/**
 * ViewPager 子页面 - 冲级赛/排名赛
 */
public final class GameExtraPagerAdapter extends FragmentStatePagerAdapter {

    public final List<ExtraInfo> rankGoals;
    public final List<Pair<String, List<ExtraInfo>>> titledGoalGroups;
    /**
     * Sized once from getCount(), so it holds zero to two slots; each slot stays null until
     * getItem creates that page.
     */
    public final Fragment[] fragments;

    public GameExtraPagerAdapter(@NonNull FragmentManager fm, List<ExtraInfo> dataList) {
        // Only the visible page is moved to RESUMED; neighbouring pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.rankGoals = dataList;
        this.titledGoalGroups = new ArrayList<>();
        List<ExtraInfo> levelGoals = ReportUtils.levelGoalList(dataList);
        if (levelGoals != null && !levelGoals.isEmpty()) {
            this.titledGoalGroups.add(new Pair<>("冲级赛", ReportUtils.levelGoalList(this.rankGoals)));
        }
        List<ExtraInfo> rankGoalList = ReportUtils.rankGoalList(dataList);
        if (rankGoalList != null && !rankGoalList.isEmpty()) {
            this.titledGoalGroups.add(new Pair<>("排名赛", ReportUtils.rankGoalList(this.rankGoals)));
        }
        fragments = new Fragment[getCount()];
    }

    @Override
    public int getCount() {
        return titledGoalGroups.size();
    }

    @Override
    public Fragment getItem(int position) {
        Pair<String, List<ExtraInfo>> group = CollectionsKt.getOrNull(titledGoalGroups, position);
        List<ExtraInfo> data = group == null ? null : group.second;
        Fragment fragment = new GameExtraFragmentV4();
        Bundle bundle = new Bundle();
        // The goals travel as a JSON string under param1, so the fragment receives a serialized
        // snapshot rather than these objects.
        bundle.putString("param1", new Gson().toJson(data));
        fragment.setArguments(bundle);
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Pair<String, List<ExtraInfo>> group = CollectionsKt.getOrNull(titledGoalGroups, position);
        if (group == null) {
            return "";
        }
        return group.first == null ? "" : group.first;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // A failure here is swallowed so recreating the screen does not crash; any page the pager
        // then lacks is built again through getItem.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            // 恢复状态失败时忽略
        }
    }

}
