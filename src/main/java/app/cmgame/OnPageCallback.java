package app.cmgame;

/** Marks the host of the mini-game list page (the game list activity). */
public interface OnPageCallback {
}
