/*
 * Shows one game type as a paged, pull-to-refresh list with a sort row, a filter button and a
 * back-to-top button. initView reads the tab, sort list and filter groups from the arguments,
 * wraps the RecyclerView in a SmartRefreshLayout and starts the first load. loadData turns the
 * chosen type, sort and selectedMap into a JSON request and hands it to GameListTabPresenter. The
 * presenter answers through the RefreshListView methods: setItems fills or extends the adapter,
 * while setLoading and showState end the refresh gestures and switch the empty view between
 * loading, empty and error. Those callbacks use refreshLayout, so they depend on initView having
 * run first.
 */
package com.android.youzhuan.v2.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.v2.presenter.home.GameListTabPresenter;
import com.app.main.databinding.FragmentGameListTabBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Ref;

import adapter.home.game.GameListAdapter;
import app.data.model2.FilterGroupData;
import app.data.model2.GameListItem;
import app.data.model2.GameListTagData;
import app.data.model2.GameTypeData;
import app.data.model2.SortData;
import app.home.callbacks.GameListClickListener;
import app.home.callbacks.GameListDataLoadCallback;
import app.home.callbacks.GameListFilterClickListener;
import app.home.callbacks.GameListLoadMoreCallback;
import app.home.callbacks.GameListOrderPopupClickListener;
import app.home.callbacks.GameListTopClickListener;
import app.ui.binding.ConstraintRecyclerBinding;
import app.ui.state.refresh.RefreshListView;
import app.ui.state.view.ViewType;
import ui.base.dialog.BaseFragment;

/**
 * One game type of the game list: a paged list sorted and filtered by the user, with floating
 * "filter" and "back to top" buttons. Arguments: "TAB" (the GameTypeData as JSON), "sort_filter"
 * (the GameListTagData as JSON) and "position".
 */
public final class GameListTabFragment extends BaseFragment<FragmentGameListTabBinding, GameListTabPresenter>
        implements RefreshListView {

    public static final int INITIAL_INDEX = 0;

    /**
     * The game type of this tab; null shows every type
     */
    public GameTypeData tab;

    public int position;

    /**
     * Sort orders offered, and the one chosen
     */
    public List<SortData> sortList = new ArrayList<>();

    /**
     * Id of the chosen sort, sent as sort_id. It starts as the first offered sort, and stays 0
     * when no sort is offered.
     */
    public int sortId;

    /**
     * Filter groups offered; their labels carry the selected state
     */
    public List<FilterGroupData> filterGroups = new ArrayList<>();

    /**
     * Ids of the labels chosen in the filter
     */
    public Set<Integer> selectedLabels = new HashSet<>();

    /**
     * The filter groups as last confirmed in the filter popup
     */
    public List selectedList = new ArrayList<>();

    /**
     * Chosen label ids by filter group code
     */
    public Map<String, int[]> selectedMap = new LinkedHashMap<>();

    /**
     * Holds every loaded page; setItems replaces its data on a fresh load and appends to it on
     * load-more.
     */
    public final GameListAdapter adapter = new GameListAdapter(new ArrayList<>(), true);

    /**
     * Created by wrapInRefreshLayout in initView, and null before that.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * These three state views are set as the adapter's empty view, which the adapter shows only
     * while it has no items.
     */
    private View loadingView;

    private View errorView;

    private View emptyView;

    /**
     * Whether the floating buttons are out; they are drawn at the edge, not out
     */
    private boolean floatButtonsShown = false;

    @Override
    public FragmentGameListTabBinding createViewBinding(LayoutInflater inflater) {
        return FragmentGameListTabBinding.inflate(inflater);
    }

    @Override
    public GameListTabPresenter createPresenter() {
        return new GameListTabPresenter(this);
    }

    @Override
    public String getPageName() {
        return "gameListTab";
    }

    @Override
    public void initView() {
        super.initView();
        Bundle args = getArguments();
        Gson gson = new Gson();
        if (args != null) {
            // A missing "TAB" string gives null, and loadData then sends game_type 0.
            tab = gson.fromJson(args.getString("TAB"), GameTypeData.class);
            position = args.getInt("position");
            GameListTagData tags = gson.fromJson(args.getString("sort_filter"), GameListTagData.class);
            if (tags != null) {
                if (tags.getSort_list() != null) {
                    // Copied so that this tab keeps its own list, separate from the parsed tag
                    // data.
                    sortList = new ArrayList<>(tags.getSort_list());
                }
                if (tags.getFilter_list() != null) {
                    for (FilterGroupData group : tags.getFilter_list()) {
                        // Each group is deep-copied because its labels carry the selected state,
                        // so selecting labels here changes only these copies.
                        filterGroups.add(group.deepCopy());
                    }
                }
            }
        }
        FragmentGameListTabBinding binding = getBinding();
        // With no sorts, the sort row gets no title and no click listener, and sortId stays 0.
        if (!sortList.isEmpty()) {
            sortId = sortList.get(INITIAL_INDEX).getId();
            // the sort row shows the chosen sort; a tap opens the others over it
            ConstraintRecyclerBinding sortRow = binding.layoutSortList;
            sortRow.titleView.setText(sortList.get(INITIAL_INDEX).getName());
            // A mutable holder shared with the popup listener, starting at the first sort, so that
            // both see the same chosen position.
            Ref.IntRef selectPosition = new Ref.IntRef();
            selectPosition.element = INITIAL_INDEX;
            sortRow.feeLayout.setOnClickListener(new GameListOrderPopupClickListener(this, selectPosition, sortRow));
        }
        // This must run before the listeners below, which are set on the returned layout; the list
        // keeps its place and bounds in its parent.
        refreshLayout = wrapInRefreshLayout(binding.recyclerView);
        refreshLayout.setOnRefreshListener(new GameListDataLoadCallback(this));
        refreshLayout.setOnLoadMoreListener(new GameListLoadMoreCallback(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The start of a drag tucks the floating buttons back toward the edge.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    animateFloatButtons(false);
                }
            }
        });
        binding.btnFilter.setOnClickListener(new GameListFilterClickListener(this));
        binding.btnTop.setOnClickListener(new GameListTopClickListener(this));
        loadingView = stateView(R.string.w6_loading, null);
        // Only the error view is tappable, through GameListClickListener.
        errorView = stateView(R.string.w6_load_failed, new GameListClickListener(this));
        emptyView = stateView(R.string.w6_no_games, null);
        // Set before the first load so the empty list shows the loading text until setItems or
        // showState replaces it.
        adapter.setEmptyView(loadingView);
        loadData(false);
    }

    /**
     * Loads the first page again (refresh) or the next page (loadMore) with the current sort and
     * filters.
     */
    public void loadData(boolean loadMore) {
        JsonObject request = new JsonObject();
        request.addProperty("game_type", tab == null ? 0 : tab.getId());
        request.addProperty("sort_id", sortId);
        StringBuilder labelIds = new StringBuilder();
        // selectedLabels is rebuilt from selectedMap on every load, so selectedMap is what decides
        // the filter.
        selectedLabels.clear();
        // Example: {"type": [3, 5], "pay": [5, 7]} sends type "3,5" and pay "5,7", and label_ids
        // holds 3, 5 and 7 once each, in the set's order.
        for (Map.Entry<String, int[]> group : selectedMap.entrySet()) {
            StringBuilder ids = new StringBuilder();
            for (int id : group.getValue()) {
                selectedLabels.add(id);
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(id);
            }
            request.addProperty(group.getKey(), ids.toString());
        }
        for (Integer id : selectedLabels) {
            if (labelIds.length() > 0) {
                labelIds.append(',');
            }
            labelIds.append(id);
        }
        request.addProperty("label_ids", labelIds.toString());
        // The filter button shows as selected while any label is chosen.
        getBinding().btnFilter.setSelected(!selectedLabels.isEmpty());
        // A load-more asks for the next page; any other load is a refresh from the first page.
        getPresenter().loadGames(request, !loadMore);
    }

    /**
     * Shows the loading state and loads the first page again.
     */
    public void reloadData() {
        adapter.setEmptyView(loadingView);
        loadData(false);
    }

    /**
     * Slides the floating buttons out from the edge (show) or back half under it.
     */
    public void animateFloatButtons(boolean show) {
        // A call with the state already in place does nothing, so a second drag start does not
        // restart the animation.
        if (show == floatButtonsShown) {
            return;
        }
        floatButtonsShown = show;
        // Example: at a density of 2, the buttons move to -16 px when shown and to 44 px when
        // tucked away.
        float target = show ? -dp(8) : dp(22);
        getBinding().btnTop.animate().translationX(target).setDuration(200).start();
        getBinding().btnFilter.animate().translationX(target).setDuration(200).start();
    }

    // ---------------- RefreshListView ----------------

    @Override
    public void setItems(List<GameListItem> list, boolean append) {
        // Both are ended because the same call answers a refresh and a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (append) {
            if (list != null) {
                adapter.addData(list);
            }
        } else {
            // Null becomes an empty list, and the adapter gets a copy, so later changes to the
            // caller's list don't reach it.
            adapter.setList(list == null ? new ArrayList<>() : new ArrayList<>(list));
            // A fresh first page starts at the top.
            getBinding().recyclerView.scrollToPosition(0);
        }
        // An empty result, fresh or appended, replaces the loading or error view with the empty
        // text.
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * @param noMore whether the last page has been shown
     */
    @Override
    public void setLoading(boolean noMore) {
        refreshLayout.finishLoadMore();
        // true marks the list as complete, so the footer stops asking for more pages.
        refreshLayout.setNoMoreData(noMore);
    }

    @Override
    public void reload() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void refreshData() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public BaseQuickAdapter<?, ?> getAdapter() {
        return adapter;
    }

    @Override
    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public View getViewFor(ViewType viewType) {
        // Only TYPE_COMMON maps to the empty text; every other type shows the tappable error view.
        return viewType == ViewType.TYPE_COMMON ? emptyView : errorView;
    }

    @Override
    public void showState(ViewType viewType) {
        refreshLayout.finishRefresh();
        // Ends a running refresh and shows the chosen state while the adapter is empty.
        adapter.setEmptyView(getViewFor(viewType));
    }

    @Override
    public void onRetry() {
        // A retry goes through reloadData, so the loading text shows again first.
        reloadData();
    }

    // ---------------- helpers ----------------

    /**
     * Puts a pull-to-refresh layout around the list, in the list's place and bounds.
     */
    private SmartRefreshLayout wrapInRefreshLayout(RecyclerView list) {
        // The list must already have a parent. Its index and layout params are kept so the refresh
        // layout takes its exact slot.
        ViewGroup parent = (ViewGroup) list.getParent();
        int index = parent.indexOfChild(list);
        ViewGroup.LayoutParams params = list.getLayoutParams();
        parent.removeView(list);
        SmartRefreshLayout layout = new SmartRefreshLayout(requireContext());
        layout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(layout, index, params);
        return layout;
    }

    private View stateView(int text, View.OnClickListener onClick) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setGravity(android.view.Gravity.CENTER);
        // Pads 60 dp above and below, converted to pixels by dp.
        view.setPadding(0, (int) dp(60), 0, (int) dp(60));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (onClick != null) {
            view.setOnClickListener(onClick);
        }
        return view;
    }

    private float dp(float value) {
        // Example: 8 dp at a density of 2.75 gives 22 px.
        return value * getResources().getDisplayMetrics().density;
    }
}
