package app.cmgame;

/** Marks the host of the views of the mini-game list (the game list activity). */
public interface OnViewCallback {
}
