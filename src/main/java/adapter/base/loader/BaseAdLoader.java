/*
 * Wraps an ad target of type T together with its ad item and source, and routes every ad lifecycle
 * callback through innerListener. innerListener forwards each callback to the caller's
 * eventListener and also records exposure, click and close events through trackEvent and
 * reportEvent. load stores the config and listener before handing off to the subclass's startLoad.
 * Subclasses supply the actual loading, activity binding and view creation.
 */
package adapter.base.loader;

import ads.model.AdContainer;
import ads.model.AdItem;
import ads.listener.AdEventListener;
import ads.source.AdSourceProvider;
import app.stats.AdActionEvent;
import app.stats.GameUtils;

import android.app.Activity;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseAdLoader<T> {
    public T target;
    public AdItem adInfo;
    /**
     * 广告来源
     */
    public AdSourceProvider sourceProvider;
    public AdContainer config;
    public AdEventListener eventListener;
    /**
     * Reads eventListener at call time, so the listener that load stores is the one that receives
     * forwarded callbacks.
     */
    public AdEventListener innerListener = new AdEventListener() {
        @Override
        public void onVisibilityChanged(boolean visibility) {
            if (null != eventListener) {
                eventListener.onVisibilityChanged(visibility);
            }
        }

        @Override
        public void onAdShown() {
            if (null != eventListener) {
                eventListener.onAdShown();
            }
        }

        @Override
        public void onAdExposed() {
            // The exposed flag makes exposure one-shot: the first call forwards, tracks type 1,
            // reports 1 and sets the flag, and later calls do nothing at all.
            if (exposed) {
                return;
            }
            if (null != eventListener) {
                eventListener.onAdExposed();
            }
            // 1 曝光
            trackEvent((byte) 1);
            reportEvent(1);
            exposed = true;
        }

        @Override
        public void onAdClicked() {
            if (null != eventListener) {
                eventListener.onAdClicked();
            }
            // Every click is forwarded to the caller, but tracking and reporting happen only for
            // the first click; clicked is set afterwards so the second click skips them.
            if (!clicked) {
                // 2 点击
                trackEvent((byte) 2);
                reportEvent(2);
            }
            clicked = true;
        }

        @Override
        public void onAdClosed() {
            // Close is forwarded and reported as type 3 on every call, with no flag, and it is not
            // passed to trackEvent.
            if (null != eventListener) {
                eventListener.onAdClosed();
            }

            // 3 关闭
            reportEvent(3);
        }
    };

    public boolean exposed;
    public boolean clicked;
    public boolean loadStarted;


    @CallSuper
    public void load(@NonNull Activity activity, @Nullable AdContainer config, @Nullable AdEventListener listener) {
        // config and listener are stored before startLoad so that the subclass and innerListener
        // can see them during loading. With the default isReady, which returns true, visibility
        // true is signalled right after startLoad.
        this.loadStarted = true;
        this.config = config;
        this.eventListener = listener;
        startLoad(activity, config, listener);
        if (isReady()) {
            innerListener.onVisibilityChanged(true);
        }
    }

    public abstract void startLoad(@NonNull Activity activity, @Nullable AdContainer config, @Nullable AdEventListener listener);

    /**
     * Subclasses can override this to hold back the visibility signal that load sends.
     */
    public boolean isReady() {
        return true;
    }

    public BaseAdLoader(@NonNull T target, @NonNull AdItem adInfo, @NonNull AdSourceProvider sourceProvider) {
        this.target = target;
        this.adInfo = adInfo;
        this.sourceProvider = sourceProvider;
    }

    public abstract void bindActivity(Activity activity);

    @Nullable
    public abstract View createView();

    @CallSuper
    public void onRelease() {

    }

    /**
     * 广告埋点
     *
     * @param actionType 事件类型，1 曝光 2 点击
     */
    public void trackEvent(byte actionType) {
        // When adInfo is null, the id, title, type and name sent here fall back to empty strings.
        new AdActionEvent().reportAd(config != null ? null : "",
                adInfo != null ? adInfo.adId : "",
                "",
                actionType,
                adInfo != null ? adInfo.title : "",
                config != null ? null : "",
                adInfo != null ? adInfo.adType : "",
                adInfo != null ? adInfo.name : "");
    }

    /**
     * 数据埋点
     *
     * @param actionType 事件类型，1 曝光 2 点击 3 关闭
     *
     */
    public void reportEvent(int actionType) {
        // Fallbacks: with no config the tag is empty, with no adInfo the weight is 0, and with no
        // sourceProvider the source type is null.
        String tag = config == null ? "" : config.tag;
        int weight = adInfo != null ? adInfo.weight : 0;
        String adSourceType = sourceProvider != null ? sourceProvider.getSourceType() : null;
        GameUtils.reportAdEvent(tag, weight, actionType, adSourceType);
    }
}
