/*
 * Contract the search presenter uses to show a card's name.
 */
package app.cube.holder.search;

import app.game.sdk.cube.BaseCardView;

public interface SearchView extends BaseCardView {

    void showSearchKey(SearchInfo info);
}
