package app.cmgame;

/** The host of the mini-game list page (the game list activity): hears each game that starts. */
public interface OnPageCallback {
    void startGame(String gameName, String gameId);
}
