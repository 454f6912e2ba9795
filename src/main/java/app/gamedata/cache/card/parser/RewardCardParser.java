/*
 * Converts the desc JSON into a RewardCardDescInfo with Gson, and any exception yields null so
 * nothing is registered. Its extent is the offsets the loader assigned, which never raise the
 * loader's running maxima.
 */
package app.gamedata.cache.card.parser;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import app.gamedata.cache.card.CardLayoutParser;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.RewardCardDescInfo;

public class RewardCardParser extends CardLayoutParser {
    @Override
    public BaseCardDescInfo parseDesc(String viewId, CubeLayoutInfo cardInfo) {
        try {
            JsonObject column = cardInfo.getDesc();
            Gson converter = new Gson();
            return converter.fromJson(column, RewardCardDescInfo.class);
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
