/*
 * Runnable that passes its stored layout info to the group card presenter's loadLayout;
 * RankCardDataCallback posts it to the presenter's mainHandler.
 */
package app.cmgame.cube.card;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

public class RankCardShowTask implements Runnable{
    public final GroupCardPresenter host;
    public final CubeLayoutInfo info;

    public RankCardShowTask(GroupCardPresenter host, CubeLayoutInfo info) {
        this.host = host;
        this.info = info;
    }

    @Override
    public void run() {
        host.loadLayout(info);
    }
}
