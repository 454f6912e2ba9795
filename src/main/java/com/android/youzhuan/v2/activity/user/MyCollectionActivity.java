/*
 * Shows the user's collected games as a paged list and opens a game's detail page when its row is
 * tapped. initView starts the first load through the presenter. Later loads come from the
 * pull-to-refresh and load-more listeners, which receive this activity. Every result comes back
 * through showGames. Its append flag decides whether the page is added to the end or replaces the
 * list, and its noMore flag stops further paging.
 */
package com.android.youzhuan.v2.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.presenter.user.MyCollectionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;

import app.data.model2.MyGameItemData;
import app.invite.vip.UserGameAdapter;
import app.ui.listener.user.MyCollectionBackClickListener;
import app.ui.listener.user.MyCollectionLoadMoreListener;
import app.ui.listener.user.MyCollectionRefreshListener;

/**
 * 我的收藏: the games the user liked; a row opens the game's detail page.
 */
public final class MyCollectionActivity extends BaseActivity<MyCollectionActivity.Views, MyCollectionPresenter>
        implements MyCollectionPresenter.View {

    public static final int DEFAULT_VALUE = 0;

    public final UserGameAdapter adapter = new UserGameAdapter(new ArrayList<>());

    @Override
    public Views createViewBinding() {
        return new Views(getLayoutInflater().inflate(R.layout.activity_my_collection, null, false));
    }

    @Override
    public MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter(this);
    }

    @Override
    public String getPageName() {
        return "myCollection";
    }

    @Override
    public void initView() {
        Views binding = getBinding();
        binding.root.findViewById(R.id.iv_collection_back).setOnClickListener(new MyCollectionBackClickListener(this));
        binding.refreshLayout.setOnRefreshListener(new MyCollectionRefreshListener(this));
        binding.refreshLayout.setOnLoadMoreListener(new MyCollectionLoadMoreListener(this));
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        // The tapped position indexes the adapter's current data. The game id is passed on as a
        // string, so id 42 becomes "42".
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            MyGameItemData item = (MyGameItemData) adapter.getData().get(position);
            GameDetailsV3Activity.Launcher.forward(this, String.valueOf(item.getGame_id()));
        });
        getPresenter().loadData(false);
    }

    @Override
    public void showGames(List<MyGameItemData> games, boolean append, boolean noMore) {
        Views binding = getBinding();
        // Both indicators are finished because the same callback answers refreshes and load-mores.
        // setNoMoreData then makes the layout stop offering load-more after the last page.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.setNoMoreData(noMore);
        // An appended null page keeps the current rows, while a replacing null empties the list.
        if (append) {
            if (games != null) {
                adapter.addData(games);
            }
        } else {
            adapter.setList(games == null ? new ArrayList<>() : new ArrayList<>(games));
        }
        // Checked after the data change, so the empty view reflects the whole list, including
        // appended pages.
        binding.emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The page's views.
     */
    public static final class Views implements ViewBinding {
        public final View root;

        public final SmartRefreshLayout refreshLayout;

        public final RecyclerView list;

        public final TextView emptyView;

        public Views(View root) {
            this.root = root;
            this.refreshLayout = root.findViewById(R.id.refresh_collection);
            this.list = root.findViewById(R.id.rv_collection);
            this.emptyView = root.findViewById(R.id.tv_collection_empty);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
