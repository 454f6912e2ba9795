/*
 * Builds a screen with an ad banner, a title bar and a tab strip tied to a two-page view pager.
 * createViewBinding inflates the layout and returns a binding only if every required child view is
 * present. initView then reads that binding through getBinding to set up the back button, the
 * pager adapter and custom tab views. It also adds a tab listener that moves the pager, records an
 * analytics event and restyles the selected and unselected tabs, and binds the banner to the
 * activity lifecycle. start is the static entry point that launches the screen from any Context.
 */
package com.android.youzhuan.v2.activity.trailer;

import app.task.serial.AppContext;
import ui.base.dialog.DialogView;
import app.ui.activitystack.Logger2;
import app.ui.binding.BannerTabsBinding;
import app.ui.binding.TitleBarBinding;
import game.trailer.adapter.MainTabPagerAdapter;
import app.game.task.item.TabState;
import app.ui.trailer.TrailerBackClickListener;
import app.cyratra.utils.BannerHelper;
import app.cyratra.utils.FenroNiaUtils;
import app.sync.util.CommonUtils;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.widgets.SimpleBanner;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.zw.youpai.R;

import java.util.List;

public final class ZalneRoActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    @Override
    public ViewBinding createViewBinding() {
        // Inflated with no parent and without attaching, so the returned view is the layout's own
        // root, which the binding below keeps as its root.
        View view = getLayoutInflater().inflate(R.layout.activity_game_trailer, null, false);
        // id always holds the view currently being looked up, so the error thrown below names the
        // first missing view; for example, if the banner is found but the title bar is not, id is
        // layout_title.
        int id = R.id.banner;
        SimpleBanner banner = (SimpleBanner) view.findViewById(R.id.banner);
        if (banner != null) {
            id = R.id.layout_title;
            View titleView = view.findViewById(R.id.layout_title);
            if (titleView != null) {
                TitleBarBinding titleBar = TitleBarBinding.bind(titleView);
                id = R.id.tabs;
                TabLayout tabs = (TabLayout) view.findViewById(R.id.tabs);
                if (tabs != null) {
                    id = R.id.view_pager;
                    ViewPager pager = (ViewPager) view.findViewById(R.id.view_pager);
                    if (pager != null) {
                        // The root is cast to LinearLayout, so the layout's root element must be
                        // one, or this line throws ClassCastException.
                        BannerTabsBinding inflate = new BannerTabsBinding((LinearLayout) view, banner, titleBar, tabs, pager);
                        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                        return inflate;
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public String getPageName() {
        return "game_preview";
    }

    @Override
    public void initView() {
        BannerTabsBinding binding = (BannerTabsBinding) getBinding();
        TitleBarBinding included = binding.included;
        View backLayout = included.layoutBack;
        backLayout.setOnClickListener(new TrailerBackClickListener(this));
        TextView textView = included.tvTitle;
        textView.setText("");
        // Two tabs with ids 1 and 2; the adapter builds its pages from this list, and the loop
        // below reads titles from it by the same index.
        List<TabState> tabs = CollectionsKt.listOf(new TabState[]{new TabState(1, ""), new TabState(2, "")});
        ViewPager viewPager = binding.pager;
        // A limit of 5 is above the page count of 2, so once created, both pages stay alive while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        ViewPager viewPager2 = binding.pager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        viewPager2.setAdapter(new MainTabPagerAdapter(supportFragmentManager, tabs));
        TabLayout tabLayout = binding.tabs;
        // setupWithViewPager rebuilds the tabs from the adapter, so custom tab views must be set
        // after this call or they would be replaced.
        tabLayout.setupWithViewPager(binding.pager);
        PagerAdapter pagerAdapter = binding.pager.getAdapter();
        // With no adapter, the count is 0 and the styling loop is skipped entirely.
        int count = pagerAdapter == null ? 0 : pagerAdapter.getCount();
        if (count > 0) {
            int i = 0;
            // Visits indices 0 to count-1: i2 is the next index, and the loop stops once it
            // reaches count, so with 2 pages it runs for i = 0 and i = 1.
            while (true) {
                int i2 = i + 1;
                TabLayout.Tab tabTab = tabLayout.getTabAt(i);
                if (tabTab != null) {
                    tabTab.setCustomView(R.layout.layout_game_trailer_tab_item);
                }
                // The first tab is styled as selected here by hand, because the selection listener
                // is attached only afterwards and so gets no callback for the starting tab.
                if (i == 0) {
                    View view = tabTab == null ? null : tabTab.getCustomView();
                    if (view != null) {
                        view.setSelected(true);
                    }
                    View selectedItemLayout;
                    ViewGroup group;
                    if (tabTab != null && (selectedItemLayout = tabTab.getCustomView()) != null && (group = (ViewGroup) selectedItemLayout.findViewById(R.id.root_layout)) != null) {
                        group.setPadding(0, 0, 0, 0);
                    }
                    if (tabTab != null && (selectedItemLayout = tabTab.getCustomView()) != null && (group = (ViewGroup) selectedItemLayout.findViewById(R.id.tab_bg)) != null) {
                        group.setBackgroundResource(R.mipmap.bg_game_trailer_left);
                    }
                }
                View tabItemLayout = tabTab == null ? null : tabTab.getCustomView();
                TextView tabText = tabItemLayout == null ? null : (TextView) tabItemLayout.findViewById(R.id.tv_tab_text);
                if (tabText != null) {
                    // Relies on the adapter count not exceeding the size of the tabs list, which
                    // holds because the adapter was built from that same list.
                    TabState tabState = tabs.get(i);
                    tabText.setText(tabState.title);
                }
                if (i2 >= count) {
                    break;
                }
                i = i2;
            }
        }
        binding.tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab == null ? null : tab.getCustomView();
                if (view != null) {
                    view.setSelected(true);
                }
                ((BannerTabsBinding) ZalneRoActivity.this.getBinding()).pager.setCurrentItem(tab == null ? 0 : tab.getPosition());
                Context context = ZalneRoActivity.this.getContext();
                int position = tab == null ? 0 : tab.getPosition();
                Logger2.logWithTag("UMEvent", "trailerTabSelected");
                // Logs the tab index as a string parameter, so selecting the second tab sends
                // position "1".
                MobclickAgent.onEvent(context, "trailerTabSelected", AppContext.toMap(new Pair<>("position", String.valueOf(position))));
                View tabItemLayout;
                ViewGroup group;
                if (tab != null && (tabItemLayout = tab.getCustomView()) != null && (group = (ViewGroup) tabItemLayout.findViewById(R.id.root_layout)) != null) {
                    group.setPadding(0, 0, 0, 0);
                }
                if (tab != null && (tabItemLayout = tab.getCustomView()) != null && (group = (ViewGroup) tabItemLayout.findViewById(R.id.tab_bg)) != null) {
                    // Position 0 gets the left-hand background and any other position gets the
                    // right-hand one, matching the styling the loop gives the first tab.
                    group.setBackgroundResource(tab.getPosition() == 0 ? R.mipmap.bg_game_trailer_left : R.mipmap.bg_game_trailer_right);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab == null ? null : tab.getCustomView();
                if (view != null) {
                    view.setSelected(false);
                }
                View tabItemLayout;
                ViewGroup group;
                if (tab != null && (tabItemLayout = tab.getCustomView()) != null && (group = (ViewGroup) tabItemLayout.findViewById(R.id.root_layout)) != null) {
                    // Unselected tabs get a 5 dp top padding while selected tabs get zero, so the
                    // selected tab sits higher than the others.
                    group.setPadding(0, FenroNiaUtils.dpToPxSystem(5.0f), 0, 0);
                }
                if (tab != null && (tabItemLayout = tab.getCustomView()) != null && (group = (ViewGroup) tabItemLayout.findViewById(R.id.tab_bg)) != null) {
                    // Resource 0 clears the background set when the tab was selected.
                    group.setBackgroundResource(0);
                }
            }
        });
        // Binds the banner at the TRAILER position to this activity's lifecycle; the last argument
        // is passed as null.
        BannerHelper.INSTANCE.bindBanner(getLifecycle(), BannerHelper.BannerPosition.TRAILER, binding.banner, null);
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        // An empty anonymous presenter, since this screen loads nothing through a presenter.
        return new BasePresenter<DialogView>(this) {
        };
    }

    public static final void start(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Builds the launch intent from the Kotlin class of this activity and adds no extras.
        ctx.startActivity(CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(ZalneRoActivity.class)));
    }
}
