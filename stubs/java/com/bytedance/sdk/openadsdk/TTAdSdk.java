// Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served here, not its code): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Entry point of the ad SDK. There is no ad network here, so the stand-in answers every request
 * itself, later on the main thread, through the app's own listener:
 * <ul>
 * <li>reward videos: when {@link #fill} is true (the default) a load returns an ad; showing it
 * reports onAdShow, onVideoComplete, onRewardVerify(true, amount, name, 0, "") and onAdClose, as
 * if the video was watched to the end and closed, so the app's reward flows complete. When
 * {@link #fill} is false the load reports onError({@link #ERROR_NO_FILL}, "no ad filled").</li>
 * <li>every other kind (full-screen video, splash, banner / feed / interstitial templates, native
 * and feed ads): onError({@link #ERROR_NO_FILL}, "no ad filled").</li>
 * <li>a slot without a code id: onError({@link #ERROR_NO_CODE_ID}, "code id is empty").</li>
 * </ul>
 * No init call is needed before {@link #getAdManager()}.
 */
public final class TTAdSdk {

    /** True: reward video requests are filled (default). False: every request reports no fill. */
    public static volatile boolean fill = true;

    /** Error code reported when no ad is available. */
    public static final int ERROR_NO_FILL = 20001;
    /** Error code reported for a slot without a code id. */
    public static final int ERROR_NO_CODE_ID = 40006;

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new AdNative();
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static boolean noCodeId(AdSlot slot) {
        return slot == null || TextUtils.isEmpty(slot.getCodeId());
    }

    /** Reports the failure for a request that gets no ad. */
    private static void fail(final AdSlot slot, final ErrorSink sink) {
        post(new Runnable() {
            @Override
            public void run() {
                if (noCodeId(slot)) {
                    sink.onError(ERROR_NO_CODE_ID, "code id is empty");
                } else {
                    sink.onError(ERROR_NO_FILL, "no ad filled");
                }
            }
        });
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    private static final class AdNative implements TTAdNative {

        @Override
        public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
            if (listener == null) {
                return;
            }
            if (!fill || noCodeId(adSlot)) {
                fail(adSlot, listener::onError);
                return;
            }
            final RewardVideoAd ad = new RewardVideoAd(adSlot);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardVideoAdLoad(ad);
                }
            });
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardVideoCached();
                    listener.onRewardVideoCached(ad);
                }
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            if (listener != null) {
                fail(adSlot, listener::onError);
            }
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
            if (listener != null) {
                fail(adSlot, listener::onError);
            }
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            if (listener != null) {
                fail(adSlot, listener::onError);
            }
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            if (listener != null) {
                fail(adSlot, listener::onError);
            }
        }

        @Override
        public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            if (listener != null) {
                fail(adSlot, listener::onError);
            }
        }

        @Override
        public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
            if (listener != null) {
                fail(adSlot, listener::onError);
            }
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            if (listener != null) {
                fail(adSlot, listener::onError);
            }
        }
    }

    /**
     * A filled reward video. Showing it plays through at once: show, complete, verified reward,
     * close. Each callback goes to the listener set at the time it runs, so a listener replaced or
     * cleared in between is honoured. A second show, or a show without an activity, reports
     * onVideoError.
     */
    private static final class RewardVideoAd implements TTRewardVideoAd {
        private final AdSlot slot;
        private volatile RewardAdInteractionListener listener;
        private boolean shown;

        RewardVideoAd(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            if (activity == null || activity.isFinishing() || shown) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        RewardAdInteractionListener l = listener;
                        if (l != null) {
                            l.onVideoError();
                        }
                    }
                });
                return;
            }
            shown = true;
            post(new Runnable() {
                @Override
                public void run() {
                    RewardAdInteractionListener l = listener;
                    if (l != null) {
                        l.onAdShow();
                    }
                }
            });
            post(new Runnable() {
                @Override
                public void run() {
                    RewardAdInteractionListener l = listener;
                    if (l != null) {
                        l.onVideoComplete();
                    }
                }
            });
            post(new Runnable() {
                @Override
                public void run() {
                    RewardAdInteractionListener l = listener;
                    if (l != null) {
                        l.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName(), 0, "");
                    }
                }
            });
            post(new Runnable() {
                @Override
                public void run() {
                    RewardAdInteractionListener l = listener;
                    if (l != null) {
                        l.onAdClose();
                    }
                }
            });
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customSceneName) {
            showRewardVideoAd(activity);
        }
    }
}
