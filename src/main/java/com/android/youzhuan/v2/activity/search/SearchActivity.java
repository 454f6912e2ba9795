/*
 * Runs game search as three panels, and showPanel keeps exactly one of them visible: HOME with
 * history and hot searches, TIPS with keyword tips, and RESULT with the paged list. initView binds
 * the views, wires the search box and lists to listener classes, loads history and hot searches,
 * and can start a search at once. Typing reaches KeywordWatcher, which asks the presenter for
 * tips; the presenter answers through showSearchTips, showSearchHistory, showHotSearch and
 * showSearchResult. searchKeyword, fromHistory and the four adapters are public fields, and
 * getMBinding and getMPresenter expose the binding and the presenter.
 */
package com.android.youzhuan.v2.activity.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.presenter.search.SearchPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;

import adapter.home.game.GameListAdapter;
import app.data.model2.GameListItem;
import app.data.model2.SearchRecommendData;
import app.search.listeners.AdItemClickListener;
import app.search.listeners.BackClickListener;
import app.search.listeners.ClearHistoryClickListener;
import app.search.listeners.ClearTextClickListener;
import app.search.listeners.HistoryItemClickListener;
import app.search.listeners.HotGameItemClickListener;
import app.search.listeners.HotSearchItemClickListener;
import app.search.listeners.SearchConfirmListener;
import app.search.listeners.SearchEditorActionListener;
import app.search.listeners.SearchEnterListener;
import app.search.listeners.SearchSubmitListener;
import app.tabs.search.GameSearchHistoryAdapter;
import app.tabs.search.GameSearchTipAdapter;
import app.ui.binding.SearchBinding;

/**
 * 游戏搜索页: history and hot searches while the box is empty, keyword tips while typing and the
 * paged game list after a search. The "keyword" extra is the hint word searched when the box is
 * left empty; "search_now" searches it right away.
 */
public final class SearchActivity extends BaseActivity<SearchBinding, SearchPresenter>
        implements SearchPresenter.View {

    public static final String KEY_KEYWORD = "keyword";

    public static final String KEY_SEARCH_NOW = "search_now";

    public static final Companion Companion = new Companion();

    /**
     * The hint keyword passed by the caller; searched when the box is empty
     */
    public String searchKeyword;

    /**
     * Set when the search was started from a history row
     */
    public boolean fromHistory;

    /**
     * History and hot searches use the same adapter class but separate instances, so each keeps
     * its own list.
     */
    public final GameSearchHistoryAdapter historyAdapter = new GameSearchHistoryAdapter(null);

    public final GameSearchHistoryAdapter hotAdapter = new GameSearchHistoryAdapter(null);

    public final GameSearchTipAdapter tipAdapter = new GameSearchTipAdapter(null);

    public final GameListAdapter resultAdapter = new GameListAdapter(null, false);

    private View historyLayout;

    private RecyclerView tipList;

    private SmartRefreshLayout resultLayout;

    private TextView emptyView;

    /**
     * The trimmed box text at the time of the last showSearchResult; showSearchTips compares
     * against it so that tips do not cover the results for the same word.
     */
    private String resultKey;

    @Override
    public SearchBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_game_search, null, false);
        return SearchBinding.bind(view);
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    public SearchBinding getMBinding() {
        return getBinding();
    }

    public SearchPresenter getMPresenter() {
        return getPresenter();
    }

    @Override
    public String getPageName() {
        return "search";
    }

    @Override
    public void initView() {
        SearchBinding binding = getBinding();
        View root = binding.getRoot();
        searchKeyword = getIntent().getStringExtra(KEY_KEYWORD);
        // An empty or missing keyword leaves the layout's own hint.
        if (!TextUtils.isEmpty(searchKeyword)) {
            binding.etSearch.setHint(searchKeyword);
        }
        historyLayout = root.findViewById(R.id.layout_search_history);
        tipList = root.findViewById(R.id.rv_search_tips);
        resultLayout = root.findViewById(R.id.refresh_search_result);
        emptyView = root.findViewById(R.id.tv_search_empty);

        root.findViewById(R.id.iv_search_back).setOnClickListener(new BackClickListener(this));
        root.findViewById(R.id.iv_search_clear).setOnClickListener(new ClearTextClickListener(binding));
        root.findViewById(R.id.tv_clear_history).setOnClickListener(new ClearHistoryClickListener(this));
        binding.searchButton.setOnClickListener(new SearchSubmitListener(binding, this));
        binding.etSearch.setOnEditorActionListener(new SearchEditorActionListener(binding));
        // Added before the search_now block, so the setText there already triggers the watcher.
        binding.etSearch.addTextChangedListener(new KeywordWatcher());

        RecyclerView historyList = root.findViewById(R.id.rv_search_history);
        // History words run sideways in one row; hot searches, tips and results are vertical
        // lists.
        historyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        historyList.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new HistoryItemClickListener(this, historyAdapter));

        RecyclerView hotList = root.findViewById(R.id.rv_hot_search);
        hotList.setLayoutManager(new LinearLayoutManager(this));
        hotList.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new HotSearchItemClickListener(this, hotAdapter));

        tipList.setLayoutManager(new LinearLayoutManager(this));
        tipList.setAdapter(tipAdapter);
        tipAdapter.setOnItemClickListener(new AdItemClickListener(tipAdapter, this));

        RecyclerView resultList = root.findViewById(R.id.rv_search_result);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new HotGameItemClickListener(resultAdapter, this));
        // Pull-to-refresh and load-more both go to listeners that receive the binding;
        // showSearchResult later ends either state.
        resultLayout.setOnRefreshListener(new SearchConfirmListener(this, binding));
        resultLayout.setOnLoadMoreListener(new SearchEnterListener(this, binding));

        // Starts on HOME so that the tips and result panels stay hidden before any data arrives.
        showPanel(Panel.HOME);
        getPresenter().loadSearchHistory();
        getPresenter().loadHotSearch();
        // Both conditions are needed, so search_now without a keyword opens the plain page.
        // setText fires KeywordWatcher, which requests tips for the word, and performClick then
        // runs the submit listener as a tap would.
        if (getIntent().getBooleanExtra(KEY_SEARCH_NOW, false) && !TextUtils.isEmpty(searchKeyword)) {
            binding.etSearch.setText(searchKeyword);
            binding.searchButton.performClick();
        }
    }

    @Override
    public void showHotSearch(List<SearchRecommendData> list) {
        hotAdapter.setList(list);
    }

    @Override
    public void showSearchTips(String key, List<SearchRecommendData> tips) {
        // A late answer for an older keyword is dropped.
        if (!TextUtils.equals(key, getBinding().etSearch.getText().toString().trim())) {
            return;
        }
        // Reaching here means key equals the trimmed box text; the adapter gets that key and a
        // copy of the list, so later changes to the presenter's list do not reach it, and null
        // becomes an empty list.
        tipAdapter.keyword = key;
        tipAdapter.setList(tips == null ? new ArrayList<>() : new ArrayList<>(tips));
        // When results for this same word are already on screen, as after search_now where the
        // tips may come back after the search, the tips are stored but the panel stays on RESULT.
        boolean resultShown = resultLayout.getVisibility() == View.VISIBLE && TextUtils.equals(key, resultKey);
        // An empty or null tip list never switches panels, so the current panel stays.
        if (tips != null && !tips.isEmpty() && !resultShown) {
            showPanel(Panel.TIPS);
        }
    }

    @Override
    public void showSearchHistory(List<SearchRecommendData> list) {
        historyAdapter.setList(list);
        // list must not be null here because isEmpty is called on it; the clear button shows only
        // when there is history.
        historyLayout.findViewById(R.id.tv_clear_history).setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSearchResult(List<GameListItem> list, boolean loadMore, boolean noMore) {
        // Any search answer ends the history-triggered state, so typing afterwards requests tips
        // again.
        fromHistory = false;
        // Recorded from the box when the answer arrives, not from the query that was sent.
        resultKey = getBinding().etSearch.getText().toString().trim();
        // Both are called for either kind of answer, so neither spinner keeps running.
        resultLayout.finishRefresh();
        resultLayout.finishLoadMore();
        resultLayout.setNoMoreData(noMore);
        showPanel(Panel.RESULT);
        // Load-more appends, so a second page of 20 after 20 rows gives 40; a fresh search
        // replaces the list with a copy, and null gives an empty list.
        if (loadMore) {
            if (list != null) {
                resultAdapter.addData(list);
            }
        } else {
            resultAdapter.setList(list == null ? new ArrayList<>() : new ArrayList<>(list));
        }
        // Checked on the adapter's full data, so an empty load-more page after earlier rows does
        // not show the empty text.
        emptyView.setVisibility(resultAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    private enum Panel { HOME, TIPS, RESULT }

    private void showPanel(Panel panel) {
        historyLayout.setVisibility(panel == Panel.HOME ? View.VISIBLE : View.GONE);
        tipList.setVisibility(panel == Panel.TIPS ? View.VISIBLE : View.GONE);
        resultLayout.setVisibility(panel == Panel.RESULT ? View.VISIBLE : View.GONE);
        // Outside RESULT the empty text is always hidden; inside RESULT, showSearchResult decides.
        if (panel != Panel.RESULT) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Typing asks for tips; clearing the box goes back to the history and hot searches.
     */
    private final class KeywordWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String key = s.toString().trim();
            // Because of the trim, a box holding only spaces counts as empty and returns to HOME.
            if (key.isEmpty()) {
                showPanel(Panel.HOME);
            } else if (!fromHistory) {
                getPresenter().loadSearchTip(key);
            }
        }
    }

    /**
     * Starters, reachable from Java as SearchActivity.Companion.start(...).
     */
    public static final class Companion {

        public void start(Context context, String keyword, boolean searchNow) {
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra(KEY_KEYWORD, keyword);
            intent.putExtra(KEY_SEARCH_NOW, searchNow);
            // As with any non-Activity Context, starting the activity needs a new task.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /**
         * For callers written against the form with defaults: mask bit 2 drops the keyword, bit 4
         * leaves searchNow at false.
         */
        public static void start$default(Companion companion, Context context, String keyword, boolean searchNow, int mask) {
            // Example: mask 6 gives start(context, null, false), while mask 0 passes both
            // arguments as given.
            companion.start(context, (mask & 2) != 0 ? null : keyword, (mask & 4) == 0 && searchNow);
        }
    }
}
