package app.cmgame;

/** Listener the host app may set for the game module's ad events. */
public interface GameCallback {
}
