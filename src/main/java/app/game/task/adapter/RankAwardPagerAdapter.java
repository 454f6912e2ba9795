/*
 * Turns each ExtraRank in the given list into one RankAwardDetailFragment page. The entry is
 * passed as JSON under data, and its title, or empty text, becomes the tab title.
 */
package app.game.task.adapter;

import app.data.model2.ExtraRank;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.youzhuan.v2.fragment.gamedetail.RankAwardDetailFragment;

import java.util.List;

import com.google.gson.Gson;

/**
 * ViewPager 子页面 - 排行榜奖励详情
 */
public final class RankAwardPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so the page count follows this list's size; changes to it need
     * notifyDataSetChanged on the adapter before the pager shows them.
     */
    public final List<ExtraRank> items;

    public RankAwardPagerAdapter(@NonNull FragmentManager fm, @NonNull List<ExtraRank> dataList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        items = dataList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ExtraRank data = items.get(position);
        Fragment fragment = new RankAwardDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", new Gson().toJson(data));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = items.get(position).getTitle();
        return title == null ? "" : title;
    }

}
