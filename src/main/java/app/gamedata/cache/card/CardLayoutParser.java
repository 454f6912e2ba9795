/*
 * Base for per-view parsers: registerCard turns one layout card into a description through the
 * subclass's parseDesc and stores it in the shared CardDescRegistry under viewId and the card id.
 * The loader sets the offsets before each call and reads getRow and getColumn afterwards.
 */
package app.gamedata.cache.card;

import android.text.TextUtils;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

/**
 * 卡片布局解析器
 */
public abstract class CardLayoutParser {
    public int rowOffset, columnOffset;

    public void registerCard(String viewId, CubeLayoutInfo cardInfo) {
        if (TextUtils.isEmpty(viewId)) {
            return;
        }

        if (TextUtils.isEmpty(cardInfo.getId())) {
            return;
        }
        BaseCardDescInfo cardDesc = parseDesc(viewId, cardInfo);
        if (cardDesc != null) {
            CardDescRegistry registry = CardDescRegistry.RegistryHolder.instance;
            String cardId = cardInfo.getId();
            // The view's map is created on first use, and a repeated card id replaces the earlier
            // description.
            if (!registry.cardsByView.containsKey(viewId)) {
                registry.cardsByView.put(viewId, new CardDescMap());
            }
            CardDescMap cardDescMap = registry.cardsByView.get(viewId);
            if (cardDescMap != null) {
                cardDescMap.cards.put(cardId, cardDesc);
            }
        }
    }

    public abstract BaseCardDescInfo parseDesc(String viewId, CubeLayoutInfo cardInfo);

    public abstract int getRow();

    public abstract int getColumn();

}
