package app.share.model;

/**
 * EventBus event: the user picked another avatar frame; screens showing the avatar redraw it.
 */
public class AvatarFrameChangedEvent {
}
