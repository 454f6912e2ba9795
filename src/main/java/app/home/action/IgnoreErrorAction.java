/*
 * A shared stateless error callback. invoke never reads its Throwable argument and returns Unit,
 * and HomeClipboardCheckTask passes INSTANCE as the error handler for its launch.
 */
package app.home.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Error handler that discards the error. */
public final class IgnoreErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    @Override
    public final Unit invoke(Throwable th) {
        return Unit.INSTANCE;
    }

    public IgnoreErrorAction() {
        super(1);
    }
}
