package app.presenter.user.verify;

import com.android.youzhuan.v2.presenter.user.UserInfoPresenter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block a life scope launches to save the typed account name: runs the presenter's
 * updateAccount in the launching coroutine.
 */
public final class UpdateAccount implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final String account;
    public final UserInfoPresenter presenter;

    /** completion is unused: the coroutine that invokes this block supplies its own. */
    public UpdateAccount(String account, UserInfoPresenter presenter, Continuation<?> completion) {
        this.account = account;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return UpdateAccountKt.updateAccount(presenter, account, continuation);
    }
}
