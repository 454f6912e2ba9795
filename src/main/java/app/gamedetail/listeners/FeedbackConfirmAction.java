/*
 * Callback that acts only on a TRUE argument. It records a "feedback" analytics event, then
 * launches a GameFeedbackCheck job for the current game in the presenter view's lifecycle scope.
 * Failures from that job go through an error handler built around GameDetailErrorAction. A null or
 * false argument returns Unit with no effect.
 */
package app.gamedetail.listeners;

import app.gamedetail.action.GameDetailErrorAction;
import app.gamedetail.action.GameFeedbackCheck;
import app.ui.state.list.ListContentView;
import app.net.http.AdConstants;
import ui.base.dialog.DialogView;
import com.rxjava.rxlife.RxLifeScope;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter;
import com.umeng.analytics.MobclickAgent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackConfirmAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final GameDetailsV3Activity activity;

    public FeedbackConfirmAction(GameDetailsV3Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean o) {
        boolean confirmed = Intrinsics.areEqual(o, Boolean.TRUE);
        if (confirmed) {
            // The analytics event is sent before the null checks below, so it is counted even when
            // no job can be launched.
            MobclickAgent.onEvent(activity.getContext(), "feedback");
            GameDetailPresenter gameDetailPresenter = (GameDetailPresenter) activity.getPresenter();
            String gameId = activity.gameId;
            DialogView contentView = (ListContentView) gameDetailPresenter.getView();
            // Without a view or a lifecycle scope, the feedback check is skipped without any
            // notice.
            if (contentView != null) {
                RxLifeScope scheduler = contentView.getLifeScope();
                if (scheduler != null) {
                    // AdToggleAction uses the default handler, but failures here go to a handler
                    // that wraps the presenter in GameDetailErrorAction.
                    RxLifeScope.launch$default(scheduler, new GameFeedbackCheck(gameId, gameDetailPresenter, null), AdConstants.errorHandler(new GameDetailErrorAction(gameDetailPresenter)), null, null, 12);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
