/*
 * Builds a tab strip above a ViewPager from arguments: a JSON list of ProjectStep under "key1", a
 * JSON list of ExtraInfo under "key3", a "type_pos" int and a RewardType under "key2". A non-empty
 * subtype list fills the pager through GameStepTabPagerAdapter. Otherwise the extras list fills it
 * through GameExtraPagerAdapter, and when both lists are empty nothing is set up. Every tab gets a
 * custom view whose selected state follows the TabLayout's selection and whose label copies the
 * tab title. updateStepFragments later pushes fresh step lists into the tab fragments, but only
 * after initView has installed a GameStepTabPagerAdapter.
 */
package com.android.youzhuan.v2.fragment.gamedetail;

import ui.base.dialog.BaseFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.TabPagerBinding2;
import app.data.model2.ProjectStep;
import app.data.model2.TaskStep;
import app.game.task.adapter.GameExtraPagerAdapter;
import app.game.task.adapter.GameStepTabPagerAdapter;
import app.game.task.adapter.GameStepPagerAdapter;
import app.game.task.adapter.TaskDetailAdapter;
import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.youzhuan.base.base.BasePresenter;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public final class GameStepSubtypeFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Remains EXTRA unless "key2" holds a RewardType.
     */
    public GameStepPagerAdapter.RewardType type = GameStepPagerAdapter.RewardType.EXTRA;

    @Override
    public ViewBinding createViewBinding(LayoutInflater inflater) {
        View view = getLayoutInflater().inflate(com.zw.youpai.R.layout.fragment_game_step_subtype, null, false);
        // id tracks the lookup in progress, so the exception names the view that was missing. For
        // example, if the tabs are found but the pager is not, it reports vp_fragment.
        int id = com.zw.youpai.R.id.tab_subtype;
        TabLayout tabs = (TabLayout) view.findViewById(com.zw.youpai.R.id.tab_subtype);
        if (tabs != null) {
            id = com.zw.youpai.R.id.vp_fragment;
            ViewPager pager = (ViewPager) view.findViewById(com.zw.youpai.R.id.vp_fragment);
            if (pager != null) {
                return new TabPagerBinding2((LinearLayout) view, tabs, pager);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        super.initView();
        // requireArguments throws if the fragment has no arguments; a missing key gives Gson null,
        // so the list is null.
        List subtypes = (List) new Gson().fromJson(requireArguments().getString("key1"), new GameStepSubtypeFragment$SubtypeListTypeToken().getType());
        List stepList = (List) new Gson().fromJson(requireArguments().getString("key3"), new GameStepSubtypeFragment$StepListTypeToken().getType());
        int type_pos = requireArguments().getInt("type_pos");
        Serializable serializable = requireArguments().getSerializable("key2");
        // instanceof is false for null, so a missing "key2" keeps the default type.
        if (serializable instanceof GameStepPagerAdapter.RewardType) {
            this.type = (GameStepPagerAdapter.RewardType) serializable;
        }
        // Returns before any binding setup when both lists are null or empty, which leaves the
        // pager with no adapter.
        if (subtypes == null || subtypes.isEmpty()) {
            List list = stepList;
            if (list == null || list.isEmpty()) {
                return;
            }
        }
        // The tab strip is hidden (8, GONE) only for exactly one subtype; on the extras path the
        // tabs stay visible (0).
        boolean singleTab = true;
        if (subtypes == null || subtypes.size() != 1) {
            singleTab = false;
        }
        ((TabPagerBinding2) getBinding()).tabs.setVisibility(singleTab ? 8 : 0);
        ((TabPagerBinding2) getBinding()).pager.setOffscreenPageLimit(6);
        // Only a non-empty subtype list takes this branch; otherwise the "key3" extras are shown.
        if (subtypes != null && !subtypes.isEmpty()) {
            ViewPager viewPager = ((TabPagerBinding2) getBinding()).pager;
            FragmentManager childFragmentManager = getChildFragmentManager();
            // The last argument is true only when there are several subtypes; type_pos is passed
            // through unchanged.
            viewPager.setAdapter(new GameStepTabPagerAdapter(childFragmentManager, subtypes, type_pos, subtypes.size() > 1));
        } else {
            ViewPager viewPager2 = ((TabPagerBinding2) getBinding()).pager;
            FragmentManager childFragmentManager2 = getChildFragmentManager();
            // The early return guarantees that stepList is non-null and non-empty here.
            viewPager2.setAdapter(new GameExtraPagerAdapter(childFragmentManager2, stepList));
        }
        ((TabPagerBinding2) getBinding()).tabs.setupWithViewPager(((TabPagerBinding2) getBinding()).pager);
        // setupWithViewPager creates one tab per page, so tab positions 0 to count-1 line up with
        // the pages.
        PagerAdapter adapter = ((TabPagerBinding2) getBinding()).pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0) {
            // Runs the body once for each pos from 0 to count-1. With count 3 it visits 0, 1 and
            // 2, then breaks when i reaches 3.
            int i = 0;
            while (true) {
                int pos = i;
                i = pos + 1;
                TabLayout.Tab tabAt = ((TabPagerBinding2) getBinding()).tabs.getTabAt(pos);
                TabLayout.Tab tab = tabAt;
                if (tabAt != null) {
                    // Swaps in the custom tab layout, and the rest of the loop works on that view.
                    tab.setCustomView(com.zw.youpai.R.layout.layout_game_detail_tab_item);
                }
                // The first tab starts out selected
                if (pos == 0) {
                    View view = null;
                    if (tab != null) {
                        view = tab.getCustomView();
                    }
                    if (view != null) {
                        view.setSelected(true);
                    }
                }
                // Copies the tab title into the custom view's text view, using "" when the title
                // is null.
                View tabTextView = null;
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        tabTextView = customView.findViewById(com.zw.youpai.R.id.tv_tab_text);
                    }
                }
                TextView textView = (TextView) tabTextView;
                if (textView != null) {
                    CharSequence text = tab == null ? null : tab.getText();
                    textView.setText(text == null ? "" : text);
                }
                if (i >= count) {
                    break;
                }
            }
        }
        ((TabPagerBinding2) getBinding()).tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view;
                if (tab == null) {
                    view = null;
                } else {
                    view = tab.getCustomView();
                }
                if (view != null) {
                    view.setSelected(true);
                }
                ((TabPagerBinding2) GameStepSubtypeFragment.this.getBinding()).pager.setCurrentItem(tab == null ? 0 : tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view;
                if (tab == null) {
                    view = null;
                } else {
                    view = tab.getCustomView();
                }
                if (view != null) {
                    view.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    /**
     * Fragment i is paired with subtypes[i], and an index past the end of subtypes is skipped. For
     * example, with three fragments and two subtypes the third fragment is left unchanged. The
     * method does nothing unless the pager holds a GameStepTabPagerAdapter.
     */
    public final void updateStepFragments(List<ProjectStep> subtypes) {
        PagerAdapter adapter = ((TabPagerBinding2) getBinding()).pager.getAdapter();
        if (adapter instanceof GameStepTabPagerAdapter) {
            int index = 0;
            for (Fragment fragment : ((GameStepTabPagerAdapter) adapter).fragments) {
                int pos = index;
                index++;
                if (fragment instanceof GameStepTabFragment) {
                    GameStepTabFragment stepTabFragment = (GameStepTabFragment) fragment;
                    // getOrNull gives null for a null list or an index out of range, and that case
                    // is then skipped.
                    ProjectStep subtype = subtypes == null ? null : CollectionsKt.getOrNull(subtypes, pos);
                    Collection collection = subtype == null ? null : subtype.getSteps();
                    // Only tabs whose list is already shown get the new steps
                    if (collection != null && !collection.isEmpty() && stepTabFragment.getView() != null
                            && ((ListPanelBinding) stepTabFragment.getBinding()).recyclerView != null) {
                        List copy;
                        TaskDetailAdapter stepAdapter = stepTabFragment.stepAdapter;
                        List<TaskStep> steps = subtype == null ? null : subtype.getSteps();
                        if (steps == null) {
                            copy = null;
                        } else {
                            // The adapter receives its own mutable copy of the steps.
                            copy = CollectionsKt.toMutableList(steps);
                        }
                        // Replaces the adapter's data, then sets the adapter on the recycler view
                        // again.
                        stepAdapter.setNewData(copy);
                        ((ListPanelBinding) stepTabFragment.getBinding()).recyclerView.setAdapter(stepTabFragment.stepAdapter);
                    }
                }
            }
        }
    }

    /**
     * Returns the reward type read from "key2", or EXTRA when none was given.
     */
    public final GameStepPagerAdapter.RewardType getType() {
        return type;
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        // An anonymous presenter tied to this fragment, with no behaviour of its own.
        return new BasePresenter<DialogView>(this) {};
    }
}
