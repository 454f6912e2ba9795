/*
 * Converts the desc JSON into a VideoCardInfo only when desc is present. A missing desc returns
 * null silently, while a conversion exception is logged with its throwable before returning null.
 * Either way nothing is registered, and its extent is its offsets, which leave the loader's maxima
 * unchanged.
 */
package app.gamedata.cache.card.parser;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import app.cube.video.VideoCardInfo;
import app.gamedata.cache.card.CardLayoutParser;
import app.cmgame.sdk.logging.local.BaseLogger;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

public class VideoCardParser extends CardLayoutParser {
    @Override
    public BaseCardDescInfo parseDesc(String viewId, CubeLayoutInfo cardInfo) {
        try {
            JsonObject column = cardInfo.getDesc();
            if (column != null) {
                Gson converter = new Gson();
                return converter.fromJson(column, VideoCardInfo.class);
            }
        } catch (Exception e) {
            BaseLogger.defaultInstance.errorWithThrowable("VideoCardDataConverter", "parseData", e);
        }

        return null;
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
