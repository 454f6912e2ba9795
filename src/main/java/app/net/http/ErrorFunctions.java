package app.net.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error handlers as plain functions: DEFAULT_HANDLER reports the error and shows its message
 * (see AdConstants).
 */
public final class ErrorFunctions {

    public static final Function1<Throwable, Unit> DEFAULT_HANDLER = AdConstants.INSTANCE;

    private ErrorFunctions() {
    }
}
