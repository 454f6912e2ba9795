package app.task.coroutine;

import com.android.youzhuan.v2.presenter.task.DailySignPresenter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block a life scope launches to sign in for today: runs the presenter's signDaily in the launching coroutine.
 */
public final class DailySignCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final DailySignPresenter presenter;

    /** completion is unused: the coroutine that invokes this block supplies its own. */
    public DailySignCoroutine(DailySignPresenter presenter, Continuation<?> completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return DailySignCoroutineKt.signDaily(presenter, continuation);
    }
}
