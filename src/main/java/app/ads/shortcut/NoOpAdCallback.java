/*
 * Implements every AdCallback method with an empty body, so it can be passed where no notification
 * is needed or extended to override chosen methods.
 */
package app.ads.shortcut;

public class NoOpAdCallback implements AdCallback {
    @Override
    public void onShow(boolean isShow) {

    }

    @Override
    public void onClose(boolean isClosed) {

    }

    @Override
    public void onError(String id, String code, String message) {

    }

    @Override
    public void onResult(boolean success, String id, String code, String message) {

    }
}
