package com.app.core.common.event.task;

/**
 * Posted on the EventBus when the home page shows the new-user task layer.
 */
public final class NewUserTaskLayerEvent {
}
