/*
 * An empty final class whose instances carry no data, only their type.
 */
package app.share.model;

public final class WechatUnbindEvent {}
