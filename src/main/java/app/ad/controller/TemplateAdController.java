/*
 * Shows a template interstitial over an H5 game activity. showTemplateAd starts a loader tagged
 * with the message type. When it delivers ads, the first one is loaded into the same container and
 * bound to the activity once it becomes visible; on close, the activity's ads are released and the
 * game is restored. Every callback does nothing once activity is null.
 */
package app.ad.controller;

import app.ad.loader.TemplateAdLoader;

import ads.listener.NoopEventListener;
import ads.listener.NoopLoadListener;
import ads.model.AdContainer;
import adapter.base.loader.BaseAdLoader;
import app.game.misc.AdHelper;

import com.cmcm.cmgame.activity.BaseH5GameActivity;

import java.util.List;

public class TemplateAdController {

    public BaseH5GameActivity activity;
    public BaseAdLoader<?> ad;

    public void showTemplateAd(final String messageType) {
        final AdContainer container = AdContainer.builder().container;
        // The message type travels with the container as its tag.
        container.tag = messageType;

        TemplateAdLoader loader = new TemplateAdLoader("游戏加载模板插屏", activity, container, new NoopLoadListener() {
            @Override
            public void onAdLoaded(List<BaseAdLoader<?>> ads) {
                // A null or empty result ends the flow quietly, with no retry and no restore call.
                if (activity == null || ads == null || ads.isEmpty()) {
                    return;
                }
                // Only the first delivered ad is kept and shown; any others are ignored.
                ad = ads.get(0);
                ad.load(activity, container, new NoopEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean visibility) {
                        if (visibility && activity != null && ad != null) {
                            // Becoming visible before the ad's load has started is treated as a
                            // programming error and throws.
                            if (!ad.loadStarted) {
                                throw new IllegalStateException("call bindAd(……) first");
                            }
                            ad.bindActivity(activity);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // Releases the activity's ads before restoring the game, so the game
                        // resumes without the closed ad attached.
                        if (activity != null) {
                            AdHelper.releaseAds(activity);
                            AdHelper.restoreGame(activity);
                        }
                    }
                });
            }
        });
        loader.start();
    }

    public TemplateAdController(BaseH5GameActivity activity) {
        this.activity = activity;
    }
}
