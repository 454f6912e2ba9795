package app.game.sdk.base.presenter;

import app.game.sdk.cube.BaseCardView;
import app.game.sdk.cube.CardCallback;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

/**
 * Presenter of one cube card. The holder sets the callback, then calls render with the layout
 * entry; subclasses fill the view in bindData (or in the hook their holder calls directly).
 */
public abstract class BaseCardPresenter<V extends BaseCardView> {
    public V view;

    public CardCallback callback;

    public CubeLayoutInfo data;

    public BaseCardPresenter(V view) {
        this.view = view;
    }

    public void render(CubeLayoutInfo data, int position) {
        this.data = data;
        bindData(data, position);
    }

    public void bindData(CubeLayoutInfo data, int position) {
    }

    /** Called by holders that keep the presenter attached to the card (and its refresh events). */
    public void attach(CubeLayoutInfo data, int position) {
        this.data = data;
    }

    /** Called by holders that load the card's data themselves. */
    public void loadData(CubeLayoutInfo data, int position) {
        this.data = data;
    }

    /** Called by holders of a card inside a card group. */
    public void bindItem(CubeLayoutInfo data, int position) {
        this.data = data;
    }

    public void detach() {
    }

    public void release() {
        detach();
        data = null;
    }
}
