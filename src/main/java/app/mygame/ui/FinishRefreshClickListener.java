/*
 * Retries loading when clicked by calling the fragment's onRetry, which asks the refresh layout to
 * refresh automatically. MyGameFragment uses it as the action of its error view.
 */
package app.mygame.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class FinishRefreshClickListener implements View.OnClickListener {
    public final MyGameFragment fragment;

    public FinishRefreshClickListener(MyGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MyGameFragment fragment = this.fragment;
        int type = MyGameFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onRetry();
    }
}
