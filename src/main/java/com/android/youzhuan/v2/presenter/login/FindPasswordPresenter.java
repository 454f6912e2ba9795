package com.android.youzhuan.v2.presenter.login;

import android.os.Handler;
import android.os.Looper;

import com.android.youzhuan.base.base.BasePresenter;

import app.base.mvp.MvpView;
import app.data.model.UserDetail;
import app.net.http.BaseResultParser;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * 找回密码: picture captcha, SMS code to the account's phone (app.login.task.CaptchaCodeCallback)
 * and the check of that code (app.login.task.SmsCodeCallback) before the new password is set.
 */
public class FindPasswordPresenter extends BasePresenter<FindPasswordPresenter.View> {

    /**
     * Key of the picture captcha being shown; sent back with its answer
     */
    public String captchaKey = "";

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FindPasswordPresenter(View view) {
        super(view);
    }

    /**
     * Fetches a new picture captcha.
     */
    public void submit() {
        disposables.add(RxHttp.get("v2/get_captcha")
                .asParser(new BaseResultParser<UserDetail>(UserDetail.class))
                .observeOn(Schedulers.from(mainHandler::post))
                .subscribe(detail -> {
                    View view = getView();
                    if (view != null && detail.isOk() && detail.getData() != null) {
                        captchaKey = detail.getData().getKey() + "";
                        view.showCaptcha(captchaKey, detail.getData().getImg());
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }

    /**
     * What the find-password page shows.
     */
    public interface View extends MvpView {
        void showCaptcha(String key, String imageUrl);

        void onSmsCodeSent();

        void onSmsCodeChecked(String mobile, String authCode);
    }
}
