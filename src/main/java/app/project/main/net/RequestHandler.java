package app.project.main.net;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error handler of the new-user task requests: the failure is logged and the page keeps what it
 * shows.
 */
public final class RequestHandler implements Function1<Throwable, Unit> {

    public static final RequestHandler INSTANCE = new RequestHandler();

    private RequestHandler() {
    }

    @Override
    public Unit invoke(Throwable error) {
        Log.w("NewUserTask", "request failed", error);
        return Unit.INSTANCE;
    }
}
