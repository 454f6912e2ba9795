package app.feedback.coroutine;

import app.ui.state.page.PageActionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.presenter.feedback.WriteFeedbackPresenter;

public final class WriteFeedbackAction extends Lambda<Unit> implements Function0<Unit> {
    public final WriteFeedbackPresenter presenter;

    @Override
    public final Unit invoke() {
        // The view is read on each call and may be null; then nothing is hidden and invoke still
        // returns Unit.
        PageActionView pageActionView = (PageActionView) this.presenter.getView();
        if (pageActionView instanceof BaseActivity) {
            ((BaseActivity<?, ?>) pageActionView).hideLoading();
        }
        return Unit.INSTANCE;
    }

    public WriteFeedbackAction(WriteFeedbackPresenter writeFeedbackPresenter) {
        super(0);
        this.presenter = writeFeedbackPresenter;
    }
}
