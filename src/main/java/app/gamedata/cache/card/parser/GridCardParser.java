/*
 * Converts the desc JSON into a GameCardDescInfo and gives every listed game a grid Point through
 * putGamePoint, starting one past the card's offsets. The widest column goes to pointX and the
 * last row to pointY, which the loader reads as this card's extent.
 */
package app.gamedata.cache.card.parser;

import com.google.gson.Gson;

import android.graphics.Point;

import app.gamedata.cache.card.CardLayoutParser;
import app.stats.GameUtils;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.GameCardDescInfo;

public class GridCardParser extends CardLayoutParser {
    public int pointX;
    public int pointY;

    @Override
    public BaseCardDescInfo parseDesc(String viewId, CubeLayoutInfo cardInfo) {
        // These are reset on every parse because one instance serves every card of its view, so an
        // empty or failed card reports 0 rather than the previous card's extent.
        pointX = 0;
        pointY = 0;
        try {
            Gson converter = new Gson();
            GameCardDescInfo cardDescData = converter.fromJson(cardInfo.getDesc(), GameCardDescInfo.class);
            if (GameUtils.isEmpty(cardDescData.getData())) {
                return null;
            }


            // Games are placed three per row, positions counted from 1.
            int x = 0;
            int y = 0;
            // Here x counts rows and y counts columns. With rowOffset 2 and columnOffset 0, five
            // games land at columns 1 to 3 of row 3 and columns 1 to 2 of row 4.
            for (String id : cardDescData.getData()) {
                if (x == 0) {
                    x++;
                }

                y++;
                if (y > 3) {
                    x++;
                    y = 1;
                }

                // Four games from (0,0) land at (1,1), (2,1), (3,1), (1,2). getColumn and getRow
                // then give 3 and 2, the widest column and the last row.
                pointX = Math.max(pointX, columnOffset + y);
                pointY = rowOffset + x;
                cardDescData.putGamePoint(id, new Point(columnOffset + y, pointY));
            }

            return cardDescData;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getRow() {
        return pointY;
    }

    @Override
    public int getColumn() {
        return pointX;
    }
}
