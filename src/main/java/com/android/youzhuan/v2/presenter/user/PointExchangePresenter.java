/*
 * Fetches the user center data from /v2/user/index and hands it to the point exchange page on the
 * main thread; a pending request is cancelled when the view detaches.
 */
package com.android.youzhuan.v2.presenter.user;

import android.os.Handler;
import android.os.Looper;

import com.android.youzhuan.base.base.BasePresenter;
import com.google.gson.reflect.TypeToken;

import app.base.mvp.MvpView;
import app.data.model.ApiResult;
import app.data.model2.UserCenterData;
import app.net.http.BaseResultParser;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * 积分兑换: loads the user's points, growth and level (/v2/user/index).
 */
public class PointExchangePresenter extends BasePresenter<PointExchangePresenter.View> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PointExchangePresenter(View view) {
        super(view);
    }

    public void loadData() {
        // Each call starts a new request and does not cancel an earlier one still running.
        disposables.add(RxHttp.get("/v2/user/index")
                .asParser(new BaseResultParser<ApiResult<UserCenterData>>(new TypeToken<ApiResult<UserCenterData>>() { }.getType()))
                .observeOn(Schedulers.from(mainHandler::post))
                .subscribe(result -> {
                    View view = getView();
                    if (view != null) {
                        // A refused answer arrives as null, just like a network error below, so
                        // the page has a single failure case to handle.
                        view.showUserCenter(result.isOk() ? result.getData() : null);
                    }
                }, error -> {
                    View view = getView();
                    if (view != null) {
                        view.showUserCenter(null);
                    }
                }));
    }

    @Override
    public void detachView() {
        // Clearing first keeps showUserCenter from reaching a detached view.
        disposables.clear();
        super.detachView();
    }

    /**
     * What the point exchange page shows; null when loading failed.
     */
    public interface View extends MvpView {
        void showUserCenter(UserCenterData data);
    }
}
