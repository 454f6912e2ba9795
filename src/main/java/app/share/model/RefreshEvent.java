package app.share.model;

/**
 * EventBus event: shown data changed; the views listening redraw.
 */
public class RefreshEvent {
}
