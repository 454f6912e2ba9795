package app.share.wechat;

/**
 * 无操作分享目标。
 */
public final class ShareNoOpTarget implements ShareTarget {
}
