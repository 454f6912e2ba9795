/*
 * Click handler bound to a home fragment that runs its onRetry on every click, using nothing from
 * the view that was tapped.
 */
package app.home.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;

public final class HomeRefreshClickListener implements View.OnClickListener {
    /**
     * Must not be null when clicked; the null check throws first.
     */
    public final HomeFragmentV3 fragment;

    @Override
    public final void onClick(View view) {
        HomeFragmentV3 homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.onRetry();
    }

    public HomeRefreshClickListener(HomeFragmentV3 fragment) {
        this.fragment = fragment;
    }
}
