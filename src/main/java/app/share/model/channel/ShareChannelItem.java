/*
 * Declares an empty final class; instances hold no fields of any kind.
 */
package app.share.model.channel;

public final class ShareChannelItem {}
