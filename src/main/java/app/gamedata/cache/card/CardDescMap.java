/*
 * Holds one view's card descriptions, keyed by card id in a HashMap created empty for each
 * instance.
 */
package app.gamedata.cache.card;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;

import java.util.HashMap;
import java.util.Map;

public class CardDescMap {
    public Map<String, BaseCardDescInfo> cards;

    public CardDescMap() {
        this.cards = new HashMap();
    }
}
