/*
 * Converts the desc JSON into a TabStubDescInfo whose data is itself a list of layout cards. It
 * feeds that list back through CardLayoutLoader.layoutCards, so each nested card reaches its own
 * parser and registry entry. The listener copies the nested maxima into columnCount and rowCount.
 */
package app.gamedata.cache.card.parser;

import com.google.gson.Gson;

import app.gamedata.cache.card.CardLayoutLoader;
import app.gamedata.cache.card.CardLayoutParser;
import app.stats.GameUtils;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.TabStubDescInfo;

/**
 * Lays out the nested tab cards from this card's offsets under the same viewId. Its extent is what
 * that nested layout reports. An empty tab list returns null and reports no extent.
 */
public class TabStubCardParser extends CardLayoutParser {
    public int columnCount;
    public int rowCount;

    @Override
    public BaseCardDescInfo parseDesc(String viewId, CubeLayoutInfo cardInfo) {
        // Reset first so that an empty or failed parse reports 0, not the previous stub's extent.
        columnCount = 0;
        rowCount = 0;
        try {
            Gson converter = new Gson();
            TabStubDescInfo tabsDescInfo = converter.fromJson(cardInfo.getDesc(), TabStubDescInfo.class);
            if (GameUtils.isEmpty(tabsDescInfo.getData())) {
                return null;
            }
            // Starting from column 0, row 2, a nested four-game card parsed by GridCardParser
            // reports column 3 and row 4, which become this card's extent.
            CardLayoutLoader.layoutCards(columnOffset, rowOffset, viewId, tabsDescInfo.getData(),
                    new CardLayoutLoader.LayoutListener() {
                        @Override
                        public void onRowCount(int currentRow) {
                            rowCount = currentRow;
                        }

                        @Override
                        public void onColumnCount(int currentColumn) {
                            columnCount = currentColumn;
                        }
                    });

            // The nested cards are already registered before this card itself is stored.
            return tabsDescInfo;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getRow() {
        return rowCount;
    }

    @Override
    public int getColumn() {
        return columnCount;
    }
}
