/*
 * Click listener that createErrorView attaches, sending each click to its host's onRetry just as
 * ReloadClickListener does.
 */
package app.ui.state.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {

    public final PageHost host;

    public RetryClickListener(PageHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        PageHost pageHost = this.host;
        // The host is checked here on each click, so a null host passed to the constructor fails
        // only when the view is tapped.
        Intrinsics.checkNotNullParameter(pageHost, "this$0");
        pageHost.onRetry();
    }
}
