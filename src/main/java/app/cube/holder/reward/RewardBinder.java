/*
 * Presenter for the reward card: it fetches the reward description cached for the current tab and
 * layout id, drops unusable entries, and passes the rest to the RewardView to show or hides the
 * card.
 */
package app.cube.holder.reward;

import app.game.sdk.base.presenter.BaseCardPresenter;
import app.gamedata.cache.card.CardDescRegistry;
import telsalia.TelsaLiaHelper;
import app.stats.GameUtils;

import android.text.TextUtils;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.RewardCardDescInfo;

import java.util.Iterator;
import java.util.List;

public class RewardBinder extends BaseCardPresenter<RewardView> {

    public RewardBinder(RewardView view) {
        super(view);
    }

    @Override
    public void bindData(CubeLayoutInfo layoutInfo, int position) {
        // Looks up by both the callback's tab id and the layout item id, so the same layout id on
        // another tab gives a different card.
        RewardCardDescInfo info = (RewardCardDescInfo) CardDescRegistry.RegistryHolder.instance
                .getCard(callback.tabId, layoutInfo.getId());
        // A missing description or an empty data list hides the card before any filtering.
        if (info == null || GameUtils.isEmpty(info.getData())) {
            view.hide();
        } else {
            List<RewardCardDescInfo.Data> list = info.getData();
            // keep only entries with a name, an icon and a supported target
            for (Iterator<RewardCardDescInfo.Data> iterator = list.iterator(); iterator.hasNext(); ) {
                RewardCardDescInfo.Data next = iterator.next();
                if (TextUtils.isEmpty(next.getName())
                        || TextUtils.isEmpty(next.getIcon())
                        || !TelsaLiaHelper.isHandledUrl(next.getTarget())) {
                    iterator.remove();
                }
            }
            // Filtering can leave the list empty; with three entries where one lacks an icon, two
            // are passed on and RewardHolder lays out two columns, while zero survivors make it
            // hide the root.
            view.showRewards(list);
        }
    }
}
