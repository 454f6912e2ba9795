/*
 * Presenter for the search card: it shows the cached search description, records its hot keyword
 * as the last related-game query, and asks for related games on every bind.
 */
package app.cube.holder.search;

import app.cmgame.GameDataService;
import app.game.sdk.base.presenter.BaseCardPresenter;
import app.gamedata.cache.card.CardDescRegistry;
import app.search.ui.RelatedGameLoader;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

public class SearchBinder extends BaseCardPresenter<SearchView> {

    public SearchBinder(SearchView view) {
        super(view);
    }

    @Override
    public void bindData(CubeLayoutInfo layoutInfo, int position) {
        // Cached per tab id and layout id, like the other card presenters.
        SearchInfo info = (SearchInfo) CardDescRegistry.RegistryHolder.instance.getCard(callback.tabId, layoutInfo.getId());
        if (info != null) {
            view.showSearchKey(info);
            String keyword = info.getHotKey();
            // A null hot key leaves the previous lastQuery in place.
            if (keyword != null) {
                RelatedGameLoader.lastQuery = keyword;
            }
        }

        // Runs even when no search description is found, with source "search_page" and a null
        // second argument.
        GameDataService.fetchRelatedGames("search_page", null);
    }
}
