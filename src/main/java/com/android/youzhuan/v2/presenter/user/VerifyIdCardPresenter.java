package com.android.youzhuan.v2.presenter.user;

import android.os.Handler;
import android.os.Looper;

import com.android.youzhuan.base.base.BasePresenter;

import app.data.model.BaseResponse2;
import app.net.http.AdConstants;
import app.net.http.BaseResultParser;
import app.ui.view.list.ListHeaderActionView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * 实名认证: submits the real name and ID card number. The warning shown first, when the server
 * asks for one, is handled by app.presenter.user.verify.CheckVerifyFreeCoroutine.
 */
public class VerifyIdCardPresenter extends BasePresenter<ListHeaderActionView> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VerifyIdCardPresenter(ListHeaderActionView view) {
        super(view);
    }

    /**
     * The user confirmed the warning: the name and ID card are submitted.
     */
    public void verifyIdCard(String name, String idCard) {
        submitVerify(name, idCard);
    }

    /**
     * Submits the name and ID card number; success closes the page.
     */
    public void submitVerify(String name, String idCard) {
        disposables.add(RxHttp.postForm("/v2/user/certification")
                .add("real_name", name)
                .add("id_card", idCard)
                .asParser(new BaseResultParser<BaseResponse2>(BaseResponse2.class))
                .observeOn(Schedulers.from(mainHandler::post))
                .subscribe(response -> {
                    // A refused submission shows the server's message (the parser does) and
                    // leaves the page open.
                    ListHeaderActionView view = getView();
                    if (view != null && response.isOk()) {
                        view.onVerifySuccess();
                    }
                }, AdConstants.DEFAULT));
    }

    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }
}
