package com.android.youzhuan.v2.presenter.login;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.youzhuan.base.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.base.mvp.MvpView;
import app.data.model.BaseResponse2;
import app.net.http.BaseResultParser;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * 设置密码: saves a new password (v2/account/update_password), either for the signed-in account
 * or, after the find-password step, for the phone and SMS code given by the page.
 */
public class SetPasswordPresenter extends BasePresenter<SetPasswordPresenter.View> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SetPasswordPresenter(View view) {
        super(view);
    }

    /**
     * Saves the password.
     *
     * @param signedIn true for the signed-in account; false sends the phone and SMS code of the
     *                 find-password step along
     * @param callback told when the password was saved; null closes the page instead
     */
    public void submitPassword(String password, String confirm, boolean signedIn, Callback callback) {
        View view = getView();
        if (view == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("new_password", password);
        params.put("confirm_password", confirm);
        if (!signedIn) {
            params.put("mobile", view.getPhone());
            params.put("auth_code", view.getAuthCode());
        }
        disposables.add(RxHttp.postForm("v2/account/update_password").addAll(params)
                .asParser(new BaseResultParser<BaseResponse2>(BaseResponse2.class))
                .observeOn(Schedulers.from(mainHandler::post))
                .subscribe(response -> {
                    View current = getView();
                    if (current == null || !response.isOk()) {
                        return;
                    }
                    Toast.makeText(current.getContext(), response.getMsg() == null ? "" : response.getMsg(),
                            Toast.LENGTH_SHORT).show();
                    if (callback != null) {
                        callback.onPasswordSet();
                    } else {
                        current.onPasswordSet();
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }

    /**
     * Told once the new password was saved.
     */
    public interface Callback {
        void onPasswordSet();
    }

    /**
     * What the set-password page gives and shows.
     */
    public interface View extends MvpView {
        String getPhone();

        String getAuthCode();

        void onPasswordSet();
    }
}
