package app.cmgame;

/** Marks the host of the tabs of the mini-game list (the game list activity). */
public interface OnTabCallback {
}
