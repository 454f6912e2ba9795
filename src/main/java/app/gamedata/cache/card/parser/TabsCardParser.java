/*
 * Converts the desc JSON into a TabsDescInfo and lays out its card list through
 * CardLayoutLoader.layoutCards, copying the reported maxima into columnCount and rowCount for the
 * outer loader. Unlike the stub parser, it zeroes columnOffset first, so nested cards always start
 * at column 0 on the loader's row.
 */
package app.gamedata.cache.card.parser;

import com.google.gson.Gson;

import app.gamedata.cache.card.CardLayoutLoader;
import app.gamedata.cache.card.CardLayoutParser;
import app.stats.GameUtils;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.TabsDescInfo;

/**
 * Like TabStubCardParser, this lays out the nested tabs under the same viewId and takes its extent
 * from them. Empty data returns null and reports no extent.
 */
public class TabsCardParser extends CardLayoutParser {
    public int columnCount;
    public int rowCount;

    @Override
    public BaseCardDescInfo parseDesc(String viewId, CubeLayoutInfo cardInfo) {
        // If the loader gives column 3, row 2, nested cards start at (0, 2), and a nested
        // four-game grid then reports column 3, row 4. The zero stays on this instance until the
        // loader sets the next offsets.
        columnOffset = 0;
        columnCount = 0;
        rowCount = 0;
        try {
            Gson converter = new Gson();
            TabsDescInfo tabsDescInfo = converter.fromJson(cardInfo.getDesc(), TabsDescInfo.class);
            if (GameUtils.isEmpty(tabsDescInfo.getData())) {
                return null;
            }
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
