/*
 * Reacts to a loaded cube layout list for a group card. It derives a position from the point of
 * the card's first game and hands the list to CardLayoutLoader. It then posts a RankCardShowTask
 * through the presenter's mainHandler, so loadLayout receives the first layout entry. An empty
 * list does nothing.
 */
package app.cmgame.cube.card;

import android.graphics.Point;

import app.gamedata.cache.card.CardLayoutLoader;
import gamesdk.cube.layout.CubeLayoutModel;
import app.stats.GameUtils;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import java.util.List;

public class RankCardDataCallback implements CubeLayoutModel.LayoutCallback{

    public final GroupCardPresenter host;
    public final String tabId;

    public RankCardDataCallback(GroupCardPresenter host, String tabId) {
        this.host = host;
        this.tabId = tabId;
    }

    @Override
    public void onLayoutLoaded(List<CubeLayoutInfo> data) {
        GroupCardPresenter presenter = host;
        String id = tabId;
        if (!GameUtils.isEmpty(data)) {
            List<String> gameIds = presenter.cardDesc.getData();
            int x;
            int y;
            if (GameUtils.isNotEmpty(gameIds)) {
                String firstGameId = gameIds.get(0);
                Point gamePoint = presenter.cardDesc.getGamePoint(firstGameId);
                if (gamePoint != null) {
                    x = gamePoint.x;
                    y = gamePoint.y;
                } else {
                    y = 0;
                    x = 0;
                }
            } else {
                y = 0;
                x = 0;
            }
            // Both coordinates drop by one before layoutCards. A point (3, 5) becomes (2, 4), and
            // the (0, 0) fallback for a missing game or point becomes (-1, -1).
            x--;
            y--;
            CardLayoutLoader.layoutCards(x, y, id, data, null);
            CubeLayoutInfo info = data.get(0);
            presenter.mainHandler.post(new RankCardShowTask(presenter, info));
        }
    }
}
