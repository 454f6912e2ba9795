package app.presenter.user.verify;

import com.android.youzhuan.v2.presenter.user.UserInfoPresenter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block a life scope launches to save the typed inviter id: runs the presenter's
 * updateInviteId in the launching coroutine.
 */
public final class UpdateInviteId implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final String inviteId;
    public final UserInfoPresenter presenter;

    /** completion is unused: the coroutine that invokes this block supplies its own. */
    public UpdateInviteId(String inviteId, UserInfoPresenter presenter, Continuation<?> completion) {
        this.inviteId = inviteId;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return UpdateInviteIdKt.updateInviteId(presenter, inviteId, continuation);
    }
}
