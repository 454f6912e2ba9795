package app.presenter.user.verify;

import com.android.youzhuan.v2.presenter.user.VipPresenter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block a life scope launches to report finished VIP points tasks: runs the presenter's
 * finishTask for the given ids in the launching coroutine.
 */
public final class FinishTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final int[] ids;
    public final VipPresenter presenter;

    /** completion is unused: the coroutine that invokes this block supplies its own. */
    public FinishTask(int[] ids, VipPresenter presenter, Continuation<?> completion) {
        this.ids = ids;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return FinishTaskKt.finishTask(presenter, ids, continuation);
    }
}
