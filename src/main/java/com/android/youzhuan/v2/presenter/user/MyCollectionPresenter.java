/*
 * Pages through the user's liked games from /v2/cpl/mygame (status 3, 20 per page), with nextPage
 * remembering where the next load-more starts. loadData restarts at page 1 for a fresh load. When
 * the last page was already read, it returns at once with an empty no-more signal. Otherwise every
 * answer or failure reaches View.showGames on the main thread.
 */
package com.android.youzhuan.v2.presenter.user;

import android.os.Handler;
import android.os.Looper;

import com.android.youzhuan.base.base.BasePresenter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.base.mvp.MvpView;
import app.data.model.ApiResult;
import app.data.model2.MyGameItemData;
import app.data.model2.MyGameListResult;
import app.net.http.BaseResultParser;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * 我的收藏: pages of the games the user liked (the "liked" state, 3, of the user's games).
 */
public class MyCollectionPresenter extends BasePresenter<MyCollectionPresenter.View> {

    public static final int STATUS_LIKED = 3;

    public static final int PAGE_SIZE = 20;

    /**
     * Page 1 is the first page; 0 means the server reported no next page; each answer overwrites
     * it.
     */
    private int nextPage = 1;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MyCollectionPresenter(View view) {
        super(view);
    }

    /**
     * Loads the first page again, or the next page when loadMore is set.
     */
    public void loadData(boolean loadMore) {
        if (!loadMore) {
            // A fresh load starts over at page 1, even after the end was reached.
            nextPage = 1;
        } else if (nextPage == 0) {
            View view = getView();
            if (view != null) {
                // The end was already reached: no request is sent, and the view is told to append
                // nothing and that no more pages exist.
                view.showGames(null, true, true);
            }
            return;
        }
        disposables.add(RxHttp.get("/v2/cpl/mygame")
                .add("page", nextPage)
                .add("per_page", PAGE_SIZE)
                .add("status", STATUS_LIKED)
                .asParser(new BaseResultParser<ApiResult<MyGameListResult>>(new TypeToken<ApiResult<MyGameListResult>>() { }.getType()))
                .observeOn(Schedulers.from(mainHandler::post))
                .subscribe(result -> {
                    View view = getView();
                    if (view == null) {
                        return;
                    }
                    // A refused or empty answer counts as the last page: nextPage becomes 0, so
                    // later load-more calls stop. For example, next_page 0 from the server gives
                    // noMore true.
                    MyGameListResult data = result.isOk() ? result.getData() : null;
                    nextPage = data == null ? 0 : data.getNext_page();
                    view.showGames(data == null ? null : data.getList(), loadMore, nextPage == 0);
                }, error -> {
                    View view = getView();
                    if (view != null) {
                        // A failure passes noMore as false so load-more stays possible, and
                        // nextPage is unchanged, so a retry asks for the same page.
                        view.showGames(null, loadMore, false);
                    }
                }));
    }

    @Override
    public void detachView() {
        // Cancels a pending load so showGames never runs after detach.
        disposables.clear();
        super.detachView();
    }

    /**
     * What the collection page shows.
     */
    public interface View extends MvpView {
        void showGames(List<MyGameItemData> games, boolean append, boolean noMore);
    }
}
