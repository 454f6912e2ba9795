/*
 * Shared store mapping a view id to its CardDescMap. CardLayoutParser.registerCard fills it, and
 * getCard reads entries back through the single RegistryHolder instance.
 */
package app.gamedata.cache.card;

import androidx.annotation.Nullable;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;

import java.util.HashMap;
import java.util.Map;

public class CardDescRegistry {

    public Map<String, CardDescMap> cardsByView;

    private CardDescRegistry() {
        cardsByView = new HashMap<>();
    }

    public static final class RegistryHolder {
        public static final CardDescRegistry instance = new CardDescRegistry();
    }

    @Nullable
    public <T extends BaseCardDescInfo> T getCard(String viewId, String cardId) {
        CardDescMap descMap = cardsByView.get(viewId);
        T descInfo = null;
        if (descMap != null) {
            BaseCardDescInfo o = descMap.cards.get(cardId);
            if (o != null) {
                descInfo = (T) o;
            }
        }
        return descInfo;
    }
}
