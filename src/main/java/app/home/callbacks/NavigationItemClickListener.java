/*
 * Item click handler for the home navigation list. It looks up the clicked HomeBtnData by position
 * in the adapter it was built with. When that item has a link URL, it logs a tagged event, reports
 * a home_navigation event to MobclickAgent with the position as a string, and routes the
 * fragment's context to the link. Items without a link cause no logging and no navigation.
 */
package app.home.callbacks;

import app.sync.util.CommonUtils;
import ui.base.dialog.BaseFragment;
import app.ui.activitystack.Logger2;
import app.data.model.HomeBtnData;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.task.serial.AppContext;
import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;
import com.umeng.analytics.MobclickAgent;

public final class NavigationItemClickListener implements OnItemClickListener {
    public final BaseQuickAdapter apply;
    public final HomeFragmentV3 fragment;

        @Override
        public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            BaseQuickAdapter thisApply = this.apply;
            BaseFragment baseFragment = this.fragment;
            Intrinsics.checkNotNullParameter(thisApply, "$this_apply");
            Intrinsics.checkNotNullParameter(baseFragment, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            Intrinsics.checkNotNullParameter(view, "view");
            // The item comes from the adapter stored at construction; the adapter argument is only
            // null-checked.
            HomeBtnData item = (HomeBtnData) thisApply.getData().get(position);
            if (item != null) {
                String linkUrl = item.getLink_url();
                if (linkUrl != null) {
                    Context context = baseFragment.getContext();
                    // The context is null-checked here, so a fragment with no context fails before
                    // any event is sent.
                    Intrinsics.checkNotNullParameter(context, "ctx");
                    // Position 2 gives the log text home_navigation_2 and the event map
                    // position=2.
                    Logger2.logWithTag("UMEvent", Intrinsics.stringPlus("home_navigation_", Integer.valueOf(position)));
                    String positionStr = String.valueOf(position);
                    MobclickAgent.onEvent(context, "home_navigation", AppContext.mapOf(new Pair<>("position", positionStr)));
                    CommonUtils.routeTo(baseFragment.getContext(), linkUrl, null);
                }
            }
        }

    public NavigationItemClickListener(BaseQuickAdapter adapter, HomeFragmentV3 fragment) {
        this.apply = adapter;
        this.fragment = fragment;
    }
}
