/*
 * Function object that acts when given true. It records a receive_award analytics event, then
 * builds a GameAwardCollect job for the activity's adId and the game detail presenter. It launches
 * that job in the presenter view's RxLifeScope with AdConstants.INSTANCE as the second argument.
 */
package app.gamedetail.listeners;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter;
import com.umeng.analytics.MobclickAgent;

import com.rxjava.rxlife.RxLifeScope;
import app.gamedetail.action.GameAwardCollect;
import app.net.http.AdConstants;
import ui.base.dialog.DialogView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiveAwardAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final GameDetailsV3Activity activity;

    public ReceiveAwardAction(GameDetailsV3Activity gameDetailsV3Activity) {
        super(1);
        this.activity = gameDetailsV3Activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        // Only Boolean.TRUE counts as true; both null and FALSE are treated as false.
        invoke(Intrinsics.areEqual(bool, Boolean.TRUE));
        return Unit.INSTANCE;
    }

    public void invoke(boolean z) {
        if (z) {
            MobclickAgent.onEvent(this.activity.getContext(), "receive_award");
            // The cast requires the activity's presenter to be a GameDetailPresenter; any other
            // type throws ClassCastException.
            GameDetailPresenter gameDetailPresenter = (GameDetailPresenter) this.activity.getPresenter();
            String str = this.activity.adId;
            // A null adId throws here, after the analytics event has been recorded but before any
            // job exists.
            Intrinsics.checkNotNullParameter(str, "adId");
            GameAwardCollect GameAwardCollect = new GameAwardCollect(str, gameDetailPresenter, null);
            DialogView view = gameDetailPresenter.getView();
            // If the presenter has no view, or the view has no life scope, the job is built but
            // never launched, and nothing reports it.
            if (view != null) {
                RxLifeScope lifeScope = view.getLifeScope();
                if (lifeScope != null) {
                    lifeScope.launch(GameAwardCollect, AdConstants.INSTANCE, null, null);
                }
            }
        }
    }
}
