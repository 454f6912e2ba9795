package com.app.core.common.event.home;

/**
 * Posted on the EventBus when the startup popup chain moves on to the WeChat official account popup.
 */
public final class WechatOfficialEvent {
}
