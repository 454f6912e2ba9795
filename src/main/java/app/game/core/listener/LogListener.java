package app.game.core.listener;

/** Listener set on a drag touch listener to hear its moves. */
public interface LogListener {
}
