package com.cyratra.app.data.event;

/**
 * EventBus event: the user confirmed unbinding the Alipay account. It carries no data; the
 * receiver unbinds account type "1" (Alipay).
 */
public final class AlipayUnbindEvent {
}
