/*
 * Contract for a page whose list adapter can show a loading, error or empty view. showState picks
 * one of these by ViewType, and onRetry handles taps on the state views.
 */
package app.ui.state.view;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.base.dialog.DialogView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kotlin.reflect.KClass;

public interface PageHost extends DialogView {
    BaseQuickAdapter<?, ?> getAdapter();

    View getEmptyView();

    View getErrorView();

    /**
     * The default mapping lives in RefreshPage.PageViewHelper.createViewFor.
     */
    View getViewFor(ViewType viewType);

    @Override
    Context getContext();

    View getLoadingView();

    void showState(ViewType viewType);

    /**
     * ReloadClickListener and RetryClickListener both call this, so a tap on the empty view or the
     * error view ends here.
     */
    void onRetry();

    @Override
    void startActivity(KClass<?> activityClass, Bundle bundle);
}
