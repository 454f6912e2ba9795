/*
 * An empty final class whose only member is the implicit constructor.
 */
package app.share.model.detail;

public final class ShareDetailOption {}
