/*
 * Routes each layout card to the parser registered for its view string and reports the furthest
 * column and row reached to a listener. For each card it sets the parser's offsets, lets the
 * parser register the card under viewId, then reads its extent. Both methods lock the class; tab
 * parsers call layoutCards again from inside, which the reentrant lock allows.
 */
package app.gamedata.cache.card;

import app.stats.GameUtils;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡片布局加载类
 */
public class CardLayoutLoader {
    public static Map<String, CardLayoutParser> parsers = new HashMap<>();

    public static synchronized void registerParser(String view, CardLayoutParser parser) {
        parsers.put(view, parser);
    }

    public static synchronized void layoutCards(int currentColumn, int currentRow, String viewId,
                                                List<CubeLayoutInfo> cards, LayoutListener listener) {
        // Empty input never reaches the listener.
        if (GameUtils.isEmpty(cards)) {
            return;
        }

        int maxRow = currentRow;
        int maxColumn = currentColumn;
        for (CubeLayoutInfo card : cards) {
            String viewString = card.getView();
            CardLayoutParser cardLayoutParser = parsers.get(viewString);
            if (cardLayoutParser != null) {
                // Say both start at 0 and a first card reaches column 3, row 2. A sub_tab card
                // next starts at row 0, column 3, and any other view starts at row 2, column 0.
                if ("sub_tab".equals(card.getView())) {
                    cardLayoutParser.rowOffset = currentRow;
                    cardLayoutParser.columnOffset = maxColumn;
                } else {
                    cardLayoutParser.rowOffset = maxRow;
                    cardLayoutParser.columnOffset = currentColumn;
                }
                cardLayoutParser.registerCard(viewId, card);
                if (cardLayoutParser.getColumn() > maxColumn) {
                    maxColumn = cardLayoutParser.getColumn();
                }
                if (cardLayoutParser.getRow() > maxRow) {
                    maxRow = cardLayoutParser.getRow();
                }
            }
        }
        if (listener != null) {
            listener.onColumnCount(maxColumn);
            listener.onRowCount(maxRow);
        }
    }

    public interface LayoutListener {
        void onColumnCount(int currentColumn);

        void onRowCount(int currentRow);
    }
}
