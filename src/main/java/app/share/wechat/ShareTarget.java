package app.share.wechat;

/**
 * 分享目标：微信图片发送器或空实现。
 */
public interface ShareTarget { }
