/*
 * Receives an ad's show, close, error and result outcomes, identified by string ids and codes.
 */
package app.ads.shortcut;

public interface AdCallback {
    void onShow(boolean isShow);

    void onClose(boolean isClosed);

    void onError(String id, String code, String message);

    void onResult(boolean success, String id, String code, String message);
}
