/*
 * Builds one pager tab per reward kind present in a game's step data, in the fixed order step,
 * other, pay, extra, skipping kinds whose lists are null or empty. The constructor fills
 * rewardTypes and tabLists in step. getItem turns a position into a GameStepSubtypeFragment whose
 * arguments carry that tab's steps as JSON, or the extra data when the position is the extra tab.
 */
package app.game.task.adapter;

import app.data.model2.GameStepExtraData;
import app.data.model2.ProjectStep;
import app.data.model2.ReportUtils;

import com.google.gson.Gson;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.youzhuan.v2.fragment.gamedetail.GameStepSubtypeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GameStepPagerAdapter extends FragmentStatePagerAdapter {

    public final GameStepExtraData project;
    public boolean hasExtraReward;

    public final Fragment[] fragments;

    /**
     * Tab title for each reward kind; getPageTitle looks titles up here.
     */
    public final Map<RewardType, String> rewardTitles = MapsKt.mapOf(new Pair<>(RewardType.STEP, "步骤奖励"), new Pair<>(RewardType.OTHER, "其他奖励"), new Pair<>(RewardType.PAY, "充值奖励"), new Pair<>(RewardType.EXTRA, "额外奖励"));
    public final List<RewardType> rewardTypes = new ArrayList<>();
    /**
     * Holds one step list per non-extra tab, at the same index as its type in rewardTypes; the
     * extra tab has no entry here, which is why it must stay last.
     */
    public final List<List<ProjectStep>> tabLists = new ArrayList<>();


    public enum RewardType {
        STEP,
        OTHER,
        PAY,
        EXTRA
    }


    public GameStepPagerAdapter(FragmentManager fm, GameStepExtraData gameStepExtraData, String adId) {
        // Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(adId, "adId");
        project = gameStepExtraData;
        hasExtraReward = ReportUtils.hasExtra(gameStepExtraData);
        List<ProjectStep> project_step = gameStepExtraData.getProject_step();
        if (!(project_step == null || project_step.isEmpty())) {
            rewardTypes.add(RewardType.STEP);
            tabLists.add(gameStepExtraData.getProject_step());
        }
        List<ProjectStep> project_other = gameStepExtraData.getProject_other();
        if (!(project_other == null || project_other.isEmpty())) {
            rewardTypes.add(RewardType.OTHER);
            tabLists.add(gameStepExtraData.getProject_other());
        }
        List<ProjectStep> project_rebate = gameStepExtraData.getProject_rebate();
        if (!(project_rebate == null || project_rebate.isEmpty())) {
            rewardTypes.add(RewardType.PAY);
            tabLists.add(gameStepExtraData.getProject_rebate());
        }
        if (ReportUtils.hasExtra(gameStepExtraData)) {
            rewardTypes.add(RewardType.EXTRA);
        }
        // Sized after the lists are filled so there is one slot per tab; e.g. steps and rebate
        // present plus extra data give rewardTypes STEP, PAY, EXTRA, a tabLists of size 2 and an
        // array of 3.
        fragments = new Fragment[getCount()];
    }


    @Override
    public Fragment getItem(int i) {
        Fragment fragment;
        List<?> projectExtra = null;
        // The last position is the extra tab only when extra data exists; every other position
        // indexes tabLists and rewardTypes directly.
        if (i != getCount() - 1 || !hasExtraReward) {
            List<ProjectStep> list = tabLists.get(i);
            RewardType stepType = rewardTypes.get(i);
            Intrinsics.checkNotNullParameter(list, "tabNameList");
            Intrinsics.checkNotNullParameter(stepType, "type");
            Bundle arguments = new Bundle();
            arguments.putString("key1", new Gson().toJson(list));
            arguments.putSerializable("key2", stepType);
            arguments.putInt("type_pos", i);
            fragment = new GameStepSubtypeFragment();
            fragment.setArguments(arguments);
        } else {
            GameStepExtraData gameStepExtraData2 = project;
            if (gameStepExtraData2 != null) {
                projectExtra = gameStepExtraData2.getProject_extra();
            }
            Bundle bundle = new Bundle();
            bundle.putString("key3", new Gson().toJson(projectExtra));
            bundle.putInt("type_pos", i);
            fragment = new GameStepSubtypeFragment();
            fragment.setArguments(bundle);
        }
        // Keeps the most recently created fragment for each position.
        fragments[i] = fragment;
        return fragment;
    }


    @Override
    public int getCount() {
        return rewardTypes.size();
    }


    @Override
    public CharSequence getPageTitle(int i) {
        // getOrNull gives null for an out-of-range position, and a missing title then becomes an
        // empty string.
        String str = rewardTitles.get(CollectionsKt.getOrNull(rewardTypes, i));
        return str == null ? "" : str;
    }


    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        // Any exception from restoring saved pager state is caught and dropped, so it never
        // reaches the caller.
        try {
            super.restoreState(parcelable, classLoader);
        } catch (Exception unused) {
        }
    }
}
