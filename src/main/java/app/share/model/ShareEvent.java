/*
 * Wraps one ShareType chosen at construction, returned unchanged by getShareType.
 */
package app.share.model;

import app.cyratra.utils.ShareType;

public final class ShareEvent {
    private final ShareType shareType;
    
    public ShareEvent(ShareType shareType) {
        this.shareType = shareType;
    }
    
    public final ShareType getShareType() {
        return shareType;
    }
}
