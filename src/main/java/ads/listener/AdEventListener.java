/*
 * Callbacks for ad display events: visibility changes, shown, exposed, clicked and closed.
 */
package ads.listener;

/**
 * 封装了几个常用的广告事件
 */
public interface AdEventListener {
    /**
     * 是否显示了
     */
    void onVisibilityChanged(boolean visible);
    /**
     * 广告开始展示
     */
    void onAdShown();

    void onAdExposed();
    /**
     * 点击广告
     */
    void onAdClicked();
    /**
     * 关闭广告
     */
    void onAdClosed();
}
