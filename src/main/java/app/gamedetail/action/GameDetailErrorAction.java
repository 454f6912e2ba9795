/*
 * An error callback for the game detail presenter. It ignores the Throwable it receives, clears
 * the list content view's count by passing null to setCount when that view exists, and always
 * returns Unit.
 */
package app.gamedetail.action;

import app.ui.state.list.ListContentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter;

public final class GameDetailErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final GameDetailPresenter presenter;

    @Override
    public final Unit invoke(Throwable th) {
        ListContentView listContentView = (ListContentView) this.presenter.getView();
        if (listContentView != null) {
            listContentView.setCount(null);
        }
        return Unit.INSTANCE;
    }

    public GameDetailErrorAction(GameDetailPresenter gameDetailPresenter) {
        super(1);
        this.presenter = gameDetailPresenter;
    }
}
