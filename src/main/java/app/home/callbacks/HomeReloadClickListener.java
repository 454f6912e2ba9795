/*
 * Click handler that forwards each click to the home fragment's onRetry, behaving the same as the
 * other onRetry listeners in this package.
 */
package app.home.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;

public final class HomeReloadClickListener implements View.OnClickListener {
    /**
     * The fragment is null-checked on every click before onRetry runs.
     */
    public final HomeFragmentV3 fragment;

        @Override
        public final void onClick(View view) {
            HomeFragmentV3 homeFragment = this.fragment;
            Intrinsics.checkNotNullParameter(homeFragment, "this$0");
            homeFragment.onRetry();
        }

    public HomeReloadClickListener(HomeFragmentV3 fragment) {
        this.fragment = fragment;
    }
}
