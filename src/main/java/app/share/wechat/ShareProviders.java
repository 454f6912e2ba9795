/*
 * Static holder of one no-op target and one WeChat sender; current is a mutable public field that
 * starts as the WeChat sender.
 */
package app.share.wechat;

/**
 * 分享目标注册表。
 */
public final class ShareProviders {
    public static final ShareNoOpTarget NOOP = new ShareNoOpTarget();
    public static final WeChatImageSender WECHAT_SENDER = new WeChatImageSender();
    /** 当前使用的分享目标，默认微信发送器 */
    public static ShareTarget current = WECHAT_SENDER;
}
