package app.data.event;

/**
 * Posted on the EventBus after the user's picture (avatar) was uploaded, so screens showing it
 * reload it.
 */
public class ImageChangedEvent {
}
