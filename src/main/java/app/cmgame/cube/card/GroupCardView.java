/*
 * Operations the presenter calls on a group card row: title, right-hand text or image link, the
 * game grid, and a visibility check that gates refreshes.
 */
package app.cmgame.cube.card;

import android.net.Uri;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

import app.game.sdk.cube.BaseCardView;

public interface GroupCardView extends BaseCardView {
    void setTitle(String title);
    void hideTitle();
    void showRightText(String rightText, Uri uri);
    void showRightImage(String image, Uri uri);
    void setGames(List<GameInfo> games);
    boolean isVisible();
}
