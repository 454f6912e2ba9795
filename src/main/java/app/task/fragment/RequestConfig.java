package app.task.fragment;

import app.cyratra.net.ErrorHandlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Settings of the task page's requests.
 */
public final class RequestConfig {

    /** Where the errors of the task requests go: reported and their message shown. */
    public static final Function1<Throwable, Unit> dispatcher = ErrorHandlers.DEFAULT;

    private RequestConfig() {
    }
}
