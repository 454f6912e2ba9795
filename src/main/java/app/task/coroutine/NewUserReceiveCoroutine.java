package app.task.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block a life scope launches to receive the reward of a finished new-user task group: runs
 * receiveNewUserReward for the group's type id in the launching coroutine.
 */
public final class NewUserReceiveCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final int typeId;

    /** completion is unused: the coroutine that invokes this block supplies its own. */
    public NewUserReceiveCoroutine(int typeId, Continuation<?> completion) {
        this.typeId = typeId;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return NewUserReceiveCoroutineKt.receiveNewUserReward(typeId, continuation);
    }
}
