package app.common.report.event;

import android.text.TextUtils;

import app.stats.LoadWebViewEvent;

/**
 * Reports the load errors of the game web view.
 */
public final class EventReporter {

    private EventReporter() {
    }

    /**
     * Sends a web view load event: op is the kind of error (3 request error, 4 ssl error, 5 http
     * error), url the page, resourceUrl the failed resource, message and code the error, x5
     * whether the X5 core was used.
     */
    public static void reportEvent(int op, String url, String resourceUrl, String message,
                                   String code, boolean x5) {
        LoadWebViewEvent event = new LoadWebViewEvent();
        event.setOp(op).setX5(x5);
        event.putValue("url", url);
        event.putValue("error_code", code);
        String detail = resourceUrl == null ? "" : resourceUrl;
        if (!TextUtils.isEmpty(message)) {
            detail = detail.isEmpty() ? message : detail + " " + message;
        }
        event.putValue("error_detail", detail);
        event.send();
    }
}
