/*
 * Click handler for the home fragment's activity float. Every click sends two analytics events,
 * activityFloat through UmengUtil and weblimit through MobclickAgent, and then routes to the
 * stored URL when one was given.
 */
package app.home.callbacks;

import app.sync.util.CommonUtils;
import ui.base.dialog.BaseFragment;
import app.cyratra.utils.UmengUtil;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;
import com.umeng.analytics.MobclickAgent;

public final class WebLimitClickListener implements View.OnClickListener {
    public final HomeFragmentV3 fragment;
    /**
     * May be null; see the check in onClick.
     */
    public final String url;

        @Override
        public final void onClick(View view) {
            BaseFragment baseFragment = this.fragment;
            String url = this.url;
            Intrinsics.checkNotNullParameter(baseFragment, "this$0");
            UmengUtil.onEvent(baseFragment.getContext(), "activityFloat");
            MobclickAgent.onEvent(baseFragment.getContext(), "weblimit");
            // Both events are recorded even when url is null; only the routing is skipped.
            if (url != null) {
                CommonUtils.parseRouteUrl(baseFragment.getContext(), url);
            }
        }

    public WebLimitClickListener(HomeFragmentV3 fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }
}
