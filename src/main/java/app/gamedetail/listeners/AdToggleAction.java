/*
 * Callback taking a Boolean that acts only when the value is exactly TRUE. It then disables the
 * back icon and launches a LikeGame job in the presenter view's lifecycle scope, passing the game
 * id and the inverse of the icon's current selected state. A null or false argument does nothing,
 * and every call returns Unit.
 */
package app.gamedetail.listeners;

import app.ui.binding.HomeTabBinding;
import app.gamedetail.action.LikeGame;
import app.ui.state.list.ListContentView;
import app.net.http.AdConstants;
import ui.base.dialog.DialogView;
import com.rxjava.rxlife.RxLifeScope;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdToggleAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final GameDetailsV3Activity activity;

    public AdToggleAction(GameDetailsV3Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean o) {
        // areEqual counts a null argument as not confirmed instead of throwing while unboxing it.
        boolean confirmed = Intrinsics.areEqual(o, Boolean.TRUE);
        if (confirmed) {
            ((HomeTabBinding) activity.getBinding()).backIcon.setEnabled(false);
            GameDetailPresenter gameDetailPresenter = (GameDetailPresenter) activity.getPresenter();
            String str = activity.gameId;
            // The requested state is the opposite of the current selection. If the icon is
            // selected, LikeGame gets false; if it is not selected, LikeGame gets true.
            boolean z = !((HomeTabBinding) activity.getBinding()).backIcon.isSelected();
            DialogView titleView = (ListContentView) gameDetailPresenter.getView();
            // If there is no view, or the view has no lifecycle scope, no job is launched.
            if (titleView != null) {
                RxLifeScope scheduler = titleView.getLifeScope();
                if (scheduler != null) {
                    RxLifeScope.launch$default(scheduler, new LikeGame(str, z, gameDetailPresenter, null), AdConstants.DEFAULT_HANDLER, null, null, 12);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
