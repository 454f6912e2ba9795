/*
 * Starts search from the home screen, seeding it with whatever the noticeSwitcher in the
 * HomeFragmentV3 binding shows at the moment of the click.
 */
package app.home.callbacks;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.v2.activity.search.SearchActivity;
import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;
import app.cyratra.utils.UmengUtil;
import app.ui.binding.HomeFragmentBinding;
import com.umeng.analytics.MobclickAgent;

/**
 * Reports the click to both UmengUtil and MobclickAgent, then opens search with the hint view's
 * current item as text.
 */
public final class HomeSearchClickListener implements View.OnClickListener {
    public final HomeFragmentV3 homeFragment;

    public HomeSearchClickListener(HomeFragmentV3 homeFragmentV3) {
        this.homeFragment = homeFragmentV3;
    }

    @Override
    public final void onClick(View view) {
        HomeFragmentV3 fragment = this.homeFragment;
        // Both events are sent with the fragment's context before the activity starts.
        UmengUtil.onEvent(fragment.getContext(), "SearchClick");
        MobclickAgent.onEvent(fragment.getContext(), "search");
        SearchActivity.Companion companion = SearchActivity.Companion;
        Context context = fragment.getContext();
        // getCurrentData returns an Object, and toString turns it into the search text. A null
        // value passes through as null, never as the string "null".
        Object currentData = ((HomeFragmentBinding) fragment.getBinding()).noticeSwitcher.getCurrentData();
        SearchActivity.Companion.start$default(companion, context, currentData == null ? null : currentData.toString(), false, 4);
    }
}
