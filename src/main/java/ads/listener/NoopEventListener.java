/*
 * AdEventListener whose every callback does nothing, for callers that must supply a listener but
 * want no events.
 */
package ads.listener;

public class NoopEventListener implements AdEventListener {

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdExposed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }
}
