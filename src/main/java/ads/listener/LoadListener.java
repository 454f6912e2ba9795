package ads.listener;

import adapter.base.loader.BaseAdLoader;

import java.util.List;

/**
 * Callbacks for a loader chain: one success with the loaded loaders, or one failure report.
 */
public interface LoadListener {
    /**
     * 广告读取到了数据
     *
     * @param loader 已经加载好数据的广告加载器
     */
    void onAdLoaded(List<BaseAdLoader<?>> loader);

    /**
     * 广告读取失败
     *
     * @param errorCode          错误码
     * @param errorMsg           错误消息
     * @param adNo               广告编号
     */
    void onAdLoadFailed(String adNo, int errorCode, String errorMsg);

}
