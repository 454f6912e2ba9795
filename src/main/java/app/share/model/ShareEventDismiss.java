/*
 * An empty class, and unlike its neighbours not final, so subclasses may extend it.
 */
package app.share.model;

public class ShareEventDismiss {}
