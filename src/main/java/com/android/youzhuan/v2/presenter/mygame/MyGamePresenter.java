package com.android.youzhuan.v2.presenter.mygame;

import android.os.Handler;
import android.os.Looper;

import com.android.youzhuan.base.base.BasePresenter;
import com.google.gson.reflect.TypeToken;

import app.data.model.ApiResult;
import app.data.model2.MyGameListResult;
import app.net.http.BaseResultParser;
import app.ui.state.view.ViewType;
import app.ui.view.search.SearchResultView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * 我的游戏: pages of the games the user played, by platform (game class), status and sort order.
 */
public class MyGamePresenter extends BasePresenter<SearchResultView> {

    public static final int PAGE_SIZE = 20;

    /**
     * The page "load more" asks for next; 0 once the last page was read
     */
    public int nextPage;

    /**
     * The chosen sort order; 0 lets the server pick
     */
    public int sortId;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MyGamePresenter(SearchResultView view) {
        super(view);
    }

    /**
     * For callers written against the form with defaults: mask bit 8 leaves loadMore at false,
     * bit 16 leaves firstLoad at false.
     */
    public static void loadGames(MyGamePresenter presenter, int page, int platform, int status,
                                 boolean loadMore, boolean firstLoad, int mask) {
        presenter.loadGames(page, platform, status, (mask & 8) == 0 && loadMore, (mask & 16) == 0 && firstLoad);
    }

    /**
     * Loads the games.
     *
     * @param page      first page to load when not loading more
     * @param loadMore  appends the next page instead of replacing the list
     * @param firstLoad also hands the platforms and sort orders to the page
     */
    public void loadGames(int page, int platform, int status, boolean loadMore, boolean firstLoad) {
        if (loadMore && nextPage == 0) {
            SearchResultView view = getView();
            if (view != null) {
                view.setLoading(true);
            }
            return;
        }
        int requested = loadMore ? nextPage : page;
        disposables.add(RxHttp.get("/v2/cpl/mygame")
                .add("page", requested)
                .add("per_page", PAGE_SIZE)
                .add("platform", platform)
                .add("status", status)
                .add("sort", sortId)
                .asParser(new BaseResultParser<ApiResult<MyGameListResult>>(new TypeToken<ApiResult<MyGameListResult>>() { }.getType()))
                .observeOn(Schedulers.from(mainHandler::post))
                .subscribe(result -> {
                    SearchResultView view = getView();
                    if (view == null) {
                        return;
                    }
                    view.showState(ViewType.TYPE_COMMON);
                    MyGameListResult data = result.getData();
                    if (!result.isOk() || data == null) {
                        view.setLoading(false);
                        return;
                    }
                    if (firstLoad) {
                        view.showSortCategories(data.getGame_class());
                        view.showSortList(data.getSort_list());
                    }
                    view.showGameItems(data.getList(), loadMore);
                    nextPage = data.getNext_page();
                    view.setLoading(nextPage == 0);
                }, error -> {
                    SearchResultView view = getView();
                    if (view != null) {
                        view.setLoading(false);
                        if (!loadMore) {
                            view.showState(ViewType.TYPE_NETWORK_ERROR);
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }
}
