package com.android.youzhuan.data.event;

/**
 * EventBus event: an achievement changed (earned or collected); the achievement page reloads its
 * list and header.
 */
public class AchievementEvent {
}
