package app.net.http;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The common error Consumer of the app's Observable requests: reports the error and shows its
 * message (see AdConstants).
 */
public final class ApiErrorHandler implements Consumer<Throwable>, Function1<Throwable, Unit> {

    public static final ApiErrorHandler INSTANCE = new ApiErrorHandler();
    public static final ApiErrorHandler instance = INSTANCE;
    public static final ApiErrorHandler DEFAULT = INSTANCE;

    private ApiErrorHandler() {
    }

    @Override
    public void accept(Throwable throwable) {
        AdConstants.INSTANCE.invoke(throwable);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        return AdConstants.INSTANCE.invoke(throwable);
    }
}
