package app.gamedata.cache.card;

import app.gamedata.cache.CardRegistry;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import java.util.List;

/**
 * Takes in the cards of a layout page as it is shown: each card's description is parsed and kept
 * under the page's view id, with the cards placed from the given column and row.
 */
public class LayoutTracker {

    static {
        // the card types' parsers register themselves when CardRegistry's card ids are first read
        String[] cardIds = CardRegistry.cardIds;
    }

    public static void track(int column, int row, String viewId, List<CubeLayoutInfo> cards,
                             CardLayoutLoader.LayoutListener listener) {
        CardLayoutLoader.layoutCards(column, row, viewId, cards, listener);
    }
}
