package com.android.youzhuan.v2.presenter.user;

import android.os.Handler;
import android.os.Looper;

import com.android.youzhuan.base.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.data.model.BaseResponse2;
import app.data.model.SettingsResponse;
import app.net.http.BaseResultParser;
import app.share.model.UserInfoUpdateEvent;
import app.ui.view.list.ListBindView;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * 个人资料: loads the profile (/v2/user/info) and saves edited fields; the account name, inviter
 * and avatar are saved by their own requests (app.presenter.user.verify).
 */
public class UserInfoPresenter extends BasePresenter<ListBindView> {

    /**
     * Set while a new avatar is being uploaded, so a second pick is ignored
     */
    public boolean isUploading;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UserInfoPresenter(ListBindView view) {
        super(view);
    }

    /**
     * Loads the profile and shows it.
     */
    public void loadUserInfo() {
        request(RxHttp.get("/v2/user/info").asParser(new BaseResultParser<SettingsResponse>(SettingsResponse.class)),
                response -> {
                    ListBindView view = getView();
                    if (view != null && response.isOk()) {
                        view.showSettings(response);
                    }
                });
    }

    /**
     * Saves the given profile fields (birthday, gender, ...), then reloads the profile.
     */
    public void updateUserInfo(Map<String, ?> fields) {
        request(RxHttp.postForm("/v2/user/update").addAll(fields)
                        .asParser(new BaseResultParser<BaseResponse2>(BaseResponse2.class)),
                response -> {
                    if (response.isOk()) {
                        onUserInfoUpdated();
                    }
                });
    }

    /**
     * A field was saved: every screen showing the profile reloads it.
     */
    public void onUserInfoUpdated() {
        EventBus.getDefault().post(new UserInfoUpdateEvent());
    }

    private <T> void request(Observable<T> call, Consumer<T> onResult) {
        disposables.add(call.observeOn(Schedulers.from(mainHandler::post))
                .subscribe(onResult, Throwable::printStackTrace));
    }

    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }
}
