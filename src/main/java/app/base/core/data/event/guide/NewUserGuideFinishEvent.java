package app.base.core.data.event.guide;

/**
 * Posted on the EventBus when the user has gone through the last page of the new-user guide.
 */
public class NewUserGuideFinishEvent {
}
