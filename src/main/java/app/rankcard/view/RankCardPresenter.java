/*
 * Loads one rank card. It looks up the card description registered for the callback's tab and the
 * layout id, shows its title, and resolves its game ids from GameInfoCache. It then shows the
 * games directly, or requests the missing ones through CubeLayoutModel with a
 * RankListLoadCallback. That callback uses the main-looper handler to bring results back to the UI
 * thread.
 */
package app.rankcard.view;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.gamedata.cache.GameInfoCache;
import app.gamedata.cache.card.CardDescRegistry;
import gamesdk.cube.layout.CubeLayoutModel;
import app.game.sdk.base.presenter.BaseCardPresenter;
import app.stats.GameUtils;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.gamedata.bean.RankCardDescInfo;

import java.util.ArrayList;
import java.util.List;

public class RankCardPresenter extends BaseCardPresenter<RankCardView> {

    public Handler handler = new Handler(Looper.getMainLooper());

    public RankCardPresenter(RankCardView view) {
        super(view);
    }

    @Override
    public void loadData(CubeLayoutInfo data, int position) {
        CardDescRegistry registry = CardDescRegistry.RegistryHolder.instance;
        RankCardDescInfo rankCardDescInfo = (RankCardDescInfo) registry.getCard(callback.tabId, data.getId());
        // A missing description, or one without game ids, leaves the view untouched, title
        // included.
        if (rankCardDescInfo == null || GameUtils.isEmpty(rankCardDescInfo.getData())){
            return;
        }
        view.showTitle(rankCardDescInfo.getTitle());
        List<String> games = rankCardDescInfo.getData();
        if (GameUtils.isNotEmpty(games)) {
            List<GameInfo> dataList = new ArrayList<>();
            for (String gameId : games) {
                GameInfo gameInfo = GameInfoCache.findGameInfo(gameId);
                if (gameInfo != null) {
                    dataList.add(gameInfo);
                }
            }

            // Every listed id without a matching cached GameInfo is collected. For ids [a, b, c]
            // with only b cached, missIds is [a, c] and dataList is [b].
            List<String> missIds = new ArrayList<>();
            for (String id : games) {
                boolean found = false;
                for (GameInfo temp : dataList) {
                    if (TextUtils.equals(id, temp.getGameId())) {
                        found = true;
                    }
                }
                if (!found) {
                    missIds.add(id);
                }
            }
            if (missIds.size() == 0) {
                ((RankCardView) view).showGames(dataList);
            }else{
                // The callback appends the fetched games to dataList, so cached games appear
                // before fetched ones.
                CubeLayoutModel.requestGameInfo(missIds, new RankListLoadCallback(this, dataList));
            }
        }
    }


}
