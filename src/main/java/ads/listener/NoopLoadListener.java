/*
 * LoadListener whose two callbacks do nothing, usable wherever a non-null listener is expected.
 */
package ads.listener;

import adapter.base.loader.BaseAdLoader;

import java.util.List;

public class NoopLoadListener implements LoadListener {
    @Override
    public void onAdLoaded(List<BaseAdLoader<?>> loader) {

    }

    @Override
    public void onAdLoadFailed(String adNo, int errorCode, String errorMsg) {

    }
}
