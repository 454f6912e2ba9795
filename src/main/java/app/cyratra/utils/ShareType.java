package app.cyratra.utils;

/**
 * Where an invite is shared to. The invite chooser's TYPE_* names are the same values as the
 * share page's names: TYPE_WECHAT is WECHAT_FRIENDS, TYPE_NEARBY the face-to-face QR code
 * (POPULSRIZE_FRIENDS), TYPE_POSTER the poster page and TYPE_QQ the QQ share (DEFAULT).
 */
public final class ShareType {

    public static final ShareType WECHAT_FRIENDS = new ShareType("WECHAT_FRIENDS");
    public static final ShareType WECHAT_TIMELINE = new ShareType("WECHAT_TIMELINE");
    public static final ShareType DEFAULT = new ShareType("DEFAULT");
    public static final ShareType POPULSRIZE_FRIENDS = new ShareType("POPULSRIZE_FRIENDS");
    public static final ShareType DOWNLOAD_SHARE_POSTER = new ShareType("DOWNLOAD_SHARE_POSTER");

    public static final ShareType TYPE_WECHAT = WECHAT_FRIENDS;
    public static final ShareType TYPE_WECHAT_TIMELINE = WECHAT_TIMELINE;
    public static final ShareType TYPE_QQ = DEFAULT;
    public static final ShareType TYPE_NEARBY = POPULSRIZE_FRIENDS;
    public static final ShareType TYPE_POSTER = DOWNLOAD_SHARE_POSTER;

    private final String name;

    private ShareType(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
