/*
 * Converts the desc JSON into a GameCardDescInfo and returns null when its data list is empty, so
 * such a card is never registered. Its extent is its offsets, which leave the loader's maxima
 * unchanged.
 */
package app.gamedata.cache.card.parser;

import com.google.gson.Gson;

import app.gamedata.cache.card.CardLayoutParser;
import app.stats.GameUtils;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.GameCardDescInfo;

public class GameCardParser extends CardLayoutParser {
    @Override
    public BaseCardDescInfo parseDesc(String viewId, CubeLayoutInfo cardInfo) {
        try {
            Gson converter = new Gson();
            GameCardDescInfo cardDescData = converter.fromJson(cardInfo.getDesc(), GameCardDescInfo.class);
            // A desc that converts to null throws here, and the catch returns null.
            if (GameUtils.isEmpty(cardDescData.getData())) {
                return null;
            }

            return cardDescData;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getRow() {
        return rowOffset;
    }

    @Override
    public int getColumn() {
        return columnOffset;
    }
}
