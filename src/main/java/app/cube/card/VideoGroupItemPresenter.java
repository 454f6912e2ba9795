/*
 * Presenter for the half-card group holder. bindItem does nothing, so all binding happens in
 * VideoGroupViewHolder.bind.
 */
package app.cube.card;

import app.game.sdk.base.presenter.BaseCardPresenter;
import app.game.sdk.cube.BaseCardView;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

public class VideoGroupItemPresenter extends BaseCardPresenter<BaseCardView> {
	public VideoGroupItemPresenter(BaseCardView cardView) {
		super(cardView);
	}

	@Override
	public void bindItem(CubeLayoutInfo item, int pos) {

	}
}
