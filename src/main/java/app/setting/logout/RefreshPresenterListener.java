/*
 * Click handler on the about screen that runs a CheckUpdateTask for the activity's presenter. The
 * task runs inside the lifecycle scope of the presenter's view, so it is bound to that view's
 * lifetime.
 */
package app.setting.logout;

import ui.base.dialog.DialogView;
import app.ui.view.filter.FilterView;
import app.about.task.CheckUpdateTask;
import app.net.http.AdConstants;
import com.rxjava.rxlife.RxLifeScope;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.other.AboutUsActivity;
import com.android.youzhuan.v2.presenter.other.AboutUsPresenter;

public final class RefreshPresenterListener implements View.OnClickListener {
	public final AboutUsActivity activity;
	
	
	public RefreshPresenterListener(AboutUsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final int requestCode = AboutUsActivity.classInit;
		final AboutUsActivity $this = this.activity;
		Intrinsics.checkNotNullParameter($this, "this$0");
		final AboutUsPresenter presenter = (AboutUsPresenter) $this.getPresenter();
		// The view is cast to FilterView and held as a DialogView. The cast throws if the
		// presenter's view is of another type.
		final DialogView view = (FilterView) presenter.getView();
		// If the presenter has no view, or the view has no lifecycle scope, the click does nothing
		// and no task starts.
		if (view != null) {
			// 在界面的生命周期作用域中启动任务
			final RxLifeScope scope = view.getLifeScope();
			if (scope != null) {
				// Same launch form as the logout call: ON_ERROR handles failures, and 12 leaves
				// the two null arguments at their defaults.
				RxLifeScope.launch$default(scope, new CheckUpdateTask(presenter, null), AdConstants.ON_ERROR, null,
					null, 12);
			}
		}
	}
}
