package app.share.model;

/**
 * EventBus event: an achievement award was collected; achievement and user pages reload.
 */
public class AchievementGotEvent {
}
