package app.share.model;

import com.android.youzhuan.data.event.AchievementEvent;

/**
 * EventBus event: an achievement award was collected; achievement and user pages reload.
 */
public class AchievementGotEvent extends AchievementEvent {
}
