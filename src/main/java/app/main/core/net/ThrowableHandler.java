package app.main.core.net;

import app.ui.activitystack.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logs a failed background request that the user need not hear about.
 */
public final class ThrowableHandler implements Function1<Throwable, Unit> {

    public static final ThrowableHandler instance = new ThrowableHandler();

    private ThrowableHandler() {
    }

    @Override
    public Unit invoke(Throwable throwable) {
        Logger2.logError("request failed: " + throwable);
        return Unit.INSTANCE;
    }
}
