/*
 * Presenter for the recent-play card, which RecentPlayHolder creates with itself as the view.
 */
package app.cube.holder.recent;

import app.game.sdk.base.presenter.BaseCardPresenter;
import app.game.sdk.cube.BaseCardView;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

public class RecentPlayBinder extends BaseCardPresenter<BaseCardView> {

    public RecentPlayBinder(BaseCardView view) {
        super(view);
    }

    @Override
    public void bindData(CubeLayoutInfo layoutInfo, int position) {

    }
}
