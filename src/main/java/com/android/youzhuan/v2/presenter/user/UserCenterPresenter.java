/*
 * Loads the 我的 tab's user data from /v2/user/index and binds it to the ListMenuView on the main
 * thread; loadData is the refresh entry point and runs the same request. Pending requests are
 * cancelled on detach.
 */
package com.android.youzhuan.v2.presenter.user;

import android.os.Handler;
import android.os.Looper;

import com.android.youzhuan.base.base.BasePresenter;
import com.google.gson.reflect.TypeToken;

import app.data.model.ApiResult;
import app.data.model2.UserCenterData;
import app.net.http.BaseResultParser;
import app.ui.view.list.ListMenuView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * 我的 tab: the user's header (points, gold, level), services and recent games (/v2/user/index).
 */
public class UserCenterPresenter extends BasePresenter<ListMenuView> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UserCenterPresenter(ListMenuView view) {
        super(view);
    }

    /**
     * Loads the user center and shows it.
     */
    public void requestUserCenterInfo() {
        // Nothing stops overlapping calls; a refresh during a running load sends a second request.
        disposables.add(RxHttp.get("/v2/user/index")
                .asParser(new BaseResultParser<ApiResult<UserCenterData>>(new TypeToken<ApiResult<UserCenterData>>() { }.getType()))
                .observeOn(Schedulers.from(mainHandler::post))
                .subscribe(result -> {
                    ListMenuView view = getView();
                    if (view == null) {
                        return;
                    }
                    if (result.isOk()) {
                        // Only an ok answer is bound; a refused one leaves the header already
                        // shown.
                        view.bindUserInfo(result.getData());
                    }
                    // The banner starts after an ok or a refused answer, and after an error too,
                    // so it runs even when the user data could not be loaded.
                    view.startBanner();
                }, error -> {
                    ListMenuView view = getView();
                    if (view != null) {
                        view.startBanner();
                    }
                }));
    }

    /**
     * Same as requestUserCenterInfo; run on pull-to-refresh.
     */
    public void loadData() {
        requestUserCenterInfo();
    }

    @Override
    public void detachView() {
        // Cancels a pending request so bindUserInfo and startBanner never reach a detached view.
        disposables.clear();
        super.detachView();
    }
}
