package com.app.main.model.event;

/**
 * Posted on the EventBus when the user's WeChat account has been bound.
 */
public final class WechatBindEvent {
}
