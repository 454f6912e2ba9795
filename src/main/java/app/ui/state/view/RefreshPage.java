/*
 * Refreshable page contract built on PageHost. It adds a SmartRefreshLayout and refreshData, and
 * PageViewHelper supplies static bodies for the state-view methods, each taking the page as its
 * first argument. A caller picks a ViewType, getViewFor maps it to the loading, error or empty
 * view, and showStateFor installs that view as the adapter's empty view. The error and placeholder
 * views carry click listeners that route back to the page's onRetry.
 */
package app.ui.state.view;

import app.widget.StateViewFactory;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public interface RefreshPage extends PageHost {

    /** Default implementations shared by refreshable pages. */
    public static final class PageViewHelper {
        /**
         * Maps by ordinal: TYPE_COMMON (0) returns getLoadingView, TYPE_SERVER_ERROR (1) returns
         * getErrorView and TYPE_NETWORK_ERROR (2) returns getEmptyView. A null page or type is
         * rejected with an exception before any lookup.
         */
        public static View createViewFor(RefreshPage refreshPage, ViewType type) {
            Intrinsics.checkNotNullParameter(refreshPage, "this");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(refreshPage, "this");
            Intrinsics.checkNotNullParameter(type, "type");
            int ordinal = type.ordinal();
            if (ordinal == 0) {
                return refreshPage.getLoadingView();
            } else if (ordinal == 1) {
                return refreshPage.getErrorView();
            } else {
                if (ordinal == 2) {
                    return refreshPage.getEmptyView();
                }
                // The three current constants never reach this line, but an added fourth constant
                // would throw here instead of getting a view.
                throw new NoWhenBranchMatchedException();
            }
        }

        public static View createPlaceholderView(RefreshPage refreshPage) {
            Intrinsics.checkNotNullParameter(refreshPage, "this");
            Intrinsics.checkNotNullParameter(refreshPage, "this");
            // The factory gets a ReloadClickListener, so a tap on this view calls onRetry on the
            // same page whose context built it.
            return StateViewFactory.createEmptyView(refreshPage.getContext(), new ReloadClickListener(refreshPage), false, 30.0f);
        }

        public static View createErrorView(RefreshPage refreshPage) {
            Intrinsics.checkNotNullParameter(refreshPage, "this");
            Intrinsics.checkNotNullParameter(refreshPage, "this");
            // Built the same way as the placeholder but with a RetryClickListener; both listeners
            // end in onRetry, so the two views retry the same way.
            return StateViewFactory.createErrorView(refreshPage.getContext(), new RetryClickListener(refreshPage), false, 30.0f);
        }

        public static void showStateFor(RefreshPage refreshPage, ViewType type) {
            Intrinsics.checkNotNullParameter(refreshPage, "this");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(refreshPage, "this");
            Intrinsics.checkNotNullParameter(type, "type");
            // The chosen view becomes the adapter's empty view, so it shows only while the adapter
            // has no items, and each later call swaps in the new one.
            refreshPage.getAdapter().setEmptyView(refreshPage.getViewFor(type));
        }

        public static void finishRefresh(RefreshPage refreshPage) {
            Intrinsics.checkNotNullParameter(refreshPage, "this");
            // This only ends the refresh layout's refreshing state and does not touch the adapter
            // or the state views.
            refreshPage.getRefreshLayout().finishRefresh();
        }
    }

    SmartRefreshLayout getRefreshLayout();

    void refreshData();

    @Override
    Context getContext();

    @Override
    void startActivity(KClass<?> activityClass, Bundle bundle);
}
