/*
 * Receives a result as a name and its string value.
 */
package membership.web;

public interface JsCallback {
    void onJsResult(String name, String value);
}
