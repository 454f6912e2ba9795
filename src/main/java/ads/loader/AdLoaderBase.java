/*
 * Chains ad loaders: each loader holds one AdItem and a link to the next, and loadAd either starts
 * this loader or, when its ad id is empty, falls through to the next. Subclasses implement
 * startLoad and report results through listenerBridge. A failure reported there moves on to the
 * next loader, then reports status 21 and a load error. When no loader remains, the caller's
 * listener gets a failure posted to the main thread.
 */
package ads.loader;

import adapter.base.loader.BaseAdLoader;
import ads.listener.LoadListener;
import ads.model.AdContainer;
import ads.model.AdItem;
import ads.source.AdSourceProvider;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.MainThreadPoster;
import app.stats.AdActionEvent;
import app.stats.H5ErrorEvent;
import app.util.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class AdLoaderBase {
	public AdItem item;

	public String adId;
	public Activity activity;
	public Context appContext;
	/**
	 * Next loader to try; null marks the end of the chain, where loadNext reports that every
	 * loader failed.
	 */
	public AdLoaderBase next;
	/**
	 * Wraps the caller's listener; set on every construction, though its delegate may be null.
	 */
	public ListenerBridge listenerBridge;
	public String adType;
	public AdContainer eventListener;
	public AdSourceProvider adSource;

	public AdLoaderBase(@NonNull Activity activity, @NonNull AdItem item
			, AdSourceProvider adSource
			, @Nullable LoadListener listener, @Nullable AdContainer eventListener) {
		this.activity = activity;
		this.appContext = activity.getApplication();
		this.listenerBridge = new ListenerBridge(listener);
		this.eventListener = eventListener;
		this.adSource = adSource;
		this.adId = item.adId;
		this.adType = item.adType;
		this.item = item;
	}

    /**
     * Sends null for two fields when a container is present and an empty string when it is absent,
     * together with the id, title, ad type and loader name.
     */
    public void reportStatus(byte statusCode) {
		new AdActionEvent().reportAd((eventListener != null ? null : ""),
				adId, "", statusCode,
				getTitle(), (eventListener != null ? null : ""),
				adType, getLoaderName());
	}

	/**
	 * Number of ads to request: the container's maxLoad, or 1 when no container was given.
	 */
	public int getMaxLoad() {
		return eventListener != null ? eventListener.maxLoad : 1;
	}


	public abstract void startLoad();

	public abstract String getLoaderName();

	public void logEvent(String eventMsg) {
		// The source type prints as null when no provider was given.
		String log = String.format("%s, %s, %s, 广告类型：%s, adId:%s,"
				, eventMsg, getTitle(), adSource != null ? adSource.getSourceType() : null, adType, adId);

		BaseLogger.defaultInstance.info("gamesdk_AdLoader", log);
	}

	public final String getTitle() {
		return item != null ? item.title : "";
	}

    /**
     * Calls the next loader's loadAd, so a link with an empty id is skipped in turn; at the end of
     * the chain, the failure goes to this loader's delegate with adNo "loadNext" and code 0.
     */
    public void loadNext() {
    	if (next != null) {
			next.loadAd();
		} else {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    if (listenerBridge != null && listenerBridge.delegate != null) {
                        listenerBridge.delegate.onAdLoadFailed("loadNext", 0, "所有广告都加载失败了");
                    }
                }
            });
		}
	}

	/**
	 * Logging happens after loadNext has already moved on, and subclasses can turn it off through
	 * isErrorLogEnabled.
	 */
	public void loadAd() {
		if (TextUtils.isEmpty(adId)) {
			loadNext();
            if (isErrorLogEnabled()) {
                logEvent("load - 广告id 未设置 ");
            }
		} else {
			startLoad();
		}
	}

	public boolean isErrorLogEnabled() {
        return true;
    }

    public class ListenerBridge implements LoadListener {
		public LoadListener delegate;

		public ListenerBridge(LoadListener delegate) {
			this.delegate = delegate;
		}

		/**
		 * Exceptions thrown by the caller's callback are swallowed so they never reach the loader
		 * that reported success.
		 */
		@Override
		public void onAdLoaded(List<BaseAdLoader<?>> loader) {
			try {
				if (this.delegate != null) {
					delegate.onAdLoaded(loader);
				}
			} catch (Exception e) {
				// 忽略外部回调抛出的异常
			}
		}

		/**
		 * Not forwarded to the delegate: the chain advances first, then this loader reports its
		 * status and error; the delegate hears of failure only through loadNext once no next
		 * loader remains.
		 */
		@Override
		public void onAdLoadFailed(String adNo, int errorCode, String errorMsg) {
			loadNext();
			// 广告数据加载失败
			reportStatus((byte) 21);
			reportLoadError(adNo, errorCode, errorMsg);
		}
	}

	/**
	 * The error key is the builder StringUtils.withSeparator makes from adNo and "-", with the
	 * title appended.
	 */
	public void reportLoadError(String adNo, int errorCode, String errorMsg) {
		StringBuilder builder = StringUtils.withSeparator(adNo, "-");
		builder.append(getTitle());
		H5ErrorEvent.reportH5Error(builder.toString(), errorCode, errorMsg);
	}
}
