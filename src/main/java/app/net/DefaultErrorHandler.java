package app.net;

import app.net.http.AdConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The default error handler of coroutine requests: reports the error and shows its message (see
 * AdConstants).
 */
public final class DefaultErrorHandler implements Function1<Throwable, Unit> {

    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();

    private DefaultErrorHandler() {
    }

    @Override
    public Unit invoke(Throwable throwable) {
        return AdConstants.INSTANCE.invoke(throwable);
    }
}
