package app.game.sdk.cube;

/**
 * What a cube card needs to know about the page that shows it: the id of its tab (view), which
 * keys the card descriptions and goes into the reports.
 */
public class CardCallback {
    public String tabId;

    public CardCallback(String tabId) {
        this.tabId = tabId;
    }
}
