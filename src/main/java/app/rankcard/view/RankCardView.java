/*
 * View contract the rank card presenter drives: a title and an ordered game list.
 */
package app.rankcard.view;

import app.game.sdk.cube.BaseCardView;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public interface RankCardView extends BaseCardView {
    void showTitle(String title);

    void showGames(List<GameInfo> games);
}
