package com.zw.youpai.data.event;

/**
 * EventBus event: an input of the feedback form changed; the page checks again whether it can be
 * submitted.
 */
public class SubmitStatusEvent {
}
