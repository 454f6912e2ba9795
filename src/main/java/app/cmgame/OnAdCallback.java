package app.cmgame;

/** Marks the host of the ads of the mini-game list (the game list activity). */
public interface OnAdCallback {
}
