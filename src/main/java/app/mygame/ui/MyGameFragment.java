/*
 * Shows the user's game list with pull-to-refresh, load-more and two header panels that open
 * filter and order popups. createViewBinding resolves every required child view, and
 * createPresenter hands this fragment to MyGamePresenter. initView wires the list and listeners
 * and starts the first load. The presenter reports back through showSortCategories, showSortList
 * and showGameItems. The public fields platform, status, page, orderList, tabPosition and popup
 * are shared with the listener classes, which read or replace them. The adapter is built once on
 * first use, and its countdown timers are cancelled in onDestroy.
 */
package app.mygame.ui;

import com.zyyoona7.popup.EasyPopup;
import ui.base.dialog.BaseFragment;
import app.data.model2.MyGameItemData;
import app.data.model2.MyGameSortData;
import app.ui.binding.RefreshHeaderBinding;
import app.game.task.item.GameTaskItemProvider;
import app.ui.view.search.SearchResultView;
import app.ui.state.view.ViewType;
import app.cyratra.utils.FenroNiaUtils;
import app.widget.StateViewFactory;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.presenter.mygame.MyGamePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Iterator;
import java.util.List;

public final class MyGameFragment extends BaseFragment implements SearchResultView {
    public int sortMode;
    /**
     * Passed to every loadGames call; it starts at 0, and the value 6 makes GameItemClickListener
     * show a toast instead of opening details.
     */
    public int platform;
    /**
     * Read from the "STATUS" argument in initView; 3 selects the no-button empty view in
     * getLoadingView.
     */
    public int status;
    /**
     * Null until showSortCategories first runs, and that first call is the only one that sets the
     * title text.
     */
    public List<MyGameSortData> filterList;
    /**
     * OrderPopupClickListener copies this list and indexes it with tabPosition, so tabPosition
     * must be below its size whenever it is non-null.
     */
    public List<MyGameSortData> orderList;
    public int tabPosition;
    /**
     * Holds the order popup currently shown; OrderPopupClickListener dismisses the old one before
     * storing a new one here.
     */
    public EasyPopup popup;
    /**
     * Starts at 1 and is passed unchanged to every loadGames call in this file.
     */
    public int page = 1;
    /**
     * Built once by AdapterFactory; getGameAdapter returns the same adapter every time afterwards.
     */
    public final Lazy adapterLazy;

    public MyGameFragment() {
        super();
        // Runs on the first getGameAdapter call. It creates the adapter with null data and
        // attaches GameItemClickListener bound to this fragment, so the listener and the list
        // share one adapter.
        final class AdapterFactory extends Lambda<GameTaskItemProvider> implements Function0<GameTaskItemProvider> {
            AdapterFactory() {
                super(0);
            }

            @Override
            public GameTaskItemProvider invoke() {
                GameTaskItemProvider adapter = new GameTaskItemProvider(null);
                MyGameFragment fragment = MyGameFragment.this;
                adapter.setOnItemClickListener(new GameItemClickListener(adapter, fragment));
                return adapter;
            }
        }
        adapterLazy = kotlin.LazyKt.lazy(new AdapterFactory());
    }

    @Override
    public void refreshData() {
        Intrinsics.checkNotNullParameter(this, "this");
        FenroNiaUtils.releaseItem(this);
    }

    @Override
    public void reload() {
        Intrinsics.checkNotNullParameter(this, "this");
        FenroNiaUtils.bindItem(this);
    }

    @Override
    public void setLoading(boolean loading) {
        Intrinsics.checkNotNullParameter(this, "this");
        FenroNiaUtils.setItemEnabled(this, loading);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Returns the lazily built adapter, so callers of this interface method and getGameAdapter
        // see the same instance.
        return getGameAdapter();
    }

    @Override
    public View getViewFor(ViewType type) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(type, "type");
        return FenroNiaUtils.getViewByType(this, type);
    }

    @Override
    public void showState(ViewType type) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(type, "type");
        FenroNiaUtils.setItemType(this, type);
    }

    @Override
    public ViewBinding createViewBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated with no parent, and its root is cast to LinearLayout when the
        // binding is built.
        View view = inflater.inflate(com.zw.youpai.R.layout.fragment_my_trail, null, false);
        // id of the view that was not found, reported below
        int missingId = com.zw.youpai.R.id.holder;
        View holder = view.findViewById(com.zw.youpai.R.id.holder);
        // Each nested lookup first sets missingId to the ID it is about to look up, so the first
        // null stops the chain with that ID recorded. For example, if rl_order is absent, the six
        // lookups before it pass, missingId holds rl_order, and the exception names that resource.
        if (holder != null) {
            missingId = com.zw.youpai.R.id.iv_left_icon;
            ImageView leftIcon = (ImageView) view.findViewById(com.zw.youpai.R.id.iv_left_icon);
            if (leftIcon != null) {
                missingId = com.zw.youpai.R.id.iv_right_icon;
                ImageView rightIcon = (ImageView) view.findViewById(com.zw.youpai.R.id.iv_right_icon);
                if (rightIcon != null) {
                    missingId = com.zw.youpai.R.id.ll_left;
                    LinearLayout leftLayout = (LinearLayout) view.findViewById(com.zw.youpai.R.id.ll_left);
                    if (leftLayout != null) {
                        missingId = com.zw.youpai.R.id.ll_right;
                        LinearLayout rightLayout = (LinearLayout) view.findViewById(com.zw.youpai.R.id.ll_right);
                        if (rightLayout != null) {
                            missingId = com.zw.youpai.R.id.refresh;
                            SmartRefreshLayout refresh = (SmartRefreshLayout) view.findViewById(com.zw.youpai.R.id.refresh);
                            if (refresh != null) {
                                missingId = com.zw.youpai.R.id.rl_order;
                                RelativeLayout orderLayout = (RelativeLayout) view.findViewById(com.zw.youpai.R.id.rl_order);
                                if (orderLayout != null) {
                                    missingId = com.zw.youpai.R.id.rv_mygame;
                                    RecyclerView gameList = (RecyclerView) view.findViewById(com.zw.youpai.R.id.rv_mygame);
                                    if (gameList != null) {
                                        missingId = com.zw.youpai.R.id.tv_left_tab;
                                        TextView leftTab = (TextView) view.findViewById(com.zw.youpai.R.id.tv_left_tab);
                                        if (leftTab != null) {
                                            missingId = com.zw.youpai.R.id.tv_right_tab;
                                            TextView rightTab = (TextView) view.findViewById(com.zw.youpai.R.id.tv_right_tab);
                                            if (rightTab != null) {
                                                RefreshHeaderBinding refreshHeaderBinding = new RefreshHeaderBinding((LinearLayout) view, holder,
                                                        leftIcon, rightIcon, leftLayout, rightLayout, refresh, orderLayout, gameList, leftTab,
                                                        rightTab);
                                                Intrinsics.checkNotNullExpressionValue(refreshHeaderBinding, "inflate(inflater)");
                                                return refreshHeaderBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The full resource name of the first missing view goes into the exception message, so a
        // layout that lacks a required child fails here rather than later.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter createPresenter() {
        return new MyGamePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Without arguments, this method sets no adapter, layout manager or listener and starts no
        // load.
        if (bundle != null) {
            // Bundle.getInt returns 0 when "STATUS" is absent.
            status = bundle.getInt("STATUS");
            ((RefreshHeaderBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            ((RefreshHeaderBinding) getBinding()).recyclerView.setAdapter(getGameAdapter());
            ((RefreshHeaderBinding) getBinding()).refreshLayout.setOnRefreshListener(new GameListRefreshListener(this));
            ((RefreshHeaderBinding) getBinding()).refreshLayout.setOnLoadMoreListener(new RefreshListener(this));
            ((RefreshHeaderBinding) getBinding()).firstPanel.setOnClickListener(new GameTypeOpener(this));
            ((RefreshHeaderBinding) getBinding()).secondPanel.setOnClickListener(new OrderPopupClickListener(this));
            // The first load; it differs from the refresh and reload calls only in its fifth
            // argument, true, and its last, 8.
            MyGamePresenter.loadGames((MyGamePresenter) this.getPresenter(), this.page, this.platform, this.status, false, true, 8);
        }
    }

    @Override
    public void onDestroy() {
        // getGameAdapter builds the adapter if it does not yet exist; null entries are skipped,
        // and every timer is cancelled before super.onDestroy runs.
        Iterator<CountDownTimer> it = getGameAdapter().timers.iterator();
        while (it.hasNext()) {
            CountDownTimer next = it.next();
            if (next == null) {
                continue;
            }
            next.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View getEmptyView() {
        return StateViewFactory.createEmptyView(getContext(), new DismissClickListener2(this), true, 10.0F);
    }

    @Override
    public View getErrorView() {
        // The error view's action calls onRetry through FinishRefreshClickListener, which triggers
        // an automatic refresh.
        return StateViewFactory.createErrorView(getContext(), new FinishRefreshClickListener(this), true, 10.0F);
    }

    @Override
    public void showSortCategories(List<MyGameSortData> inList) {
        // The title is set only while filterList is still null, meaning on the first call. It
        // falls back to "全部" when the list is null or empty, or when its first name is null. For
        // example, names ["A", "B"] set the title to "A".
        if (filterList == null) {
            TextView titleText = ((RefreshHeaderBinding) getBinding()).titleText;
            String title = "全部";
            if (inList != null) {
                MyGameSortData first = CollectionsKt.getOrNull(inList, 0);
                if (first != null) {
                    String name = first.getName();
                    if (name != null) {
                        title = name;
                    }
                }
            }
            titleText.setText(title);
        }
        if (inList != null) {
            int index = 0;
            for (MyGameSortData next : inList) {
                int index2 = index + 1;
                // index starts at 0 and only grows by one per item, so this throws only after
                // integer overflow; each item's pos becomes its list index, for example 0 and 1
                // for two items.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                next.setPos(index);
                index = index2;
            }
        }
        // A null list is stored too, which leaves the next call free to set the title again.
        filterList = inList;
    }

    @Override
    public void showGameItems(List<MyGameItemData> inList, boolean z) {
        // A null result changes nothing: the current items stay as they are.
        if (inList == null) {
            return;
        }
        // When z is true, the items are appended for load-more. When z is false, the list scrolls
        // to the top and its data is replaced with a mutable copy.
        if (z) {
            getGameAdapter().addData(inList);
            return;
        }
        ((RefreshHeaderBinding) getBinding()).recyclerView.scrollToPosition(0);
        getGameAdapter().setList(CollectionsKt.toMutableList(inList));
    }

    @Override
    public View getLoadingView() {
        // Status 3 gets an empty view with no action. Every other status gets a "去试玩" button wired
        // to HomeClickListener.
        return status == 3
                ? StateViewFactory.createEmptyView(getContext(), "暂无喜欢", com.zw.youpai.R.mipmap.img_empty_list_common,
                "可以将喜欢的游戏收录到这里哦", null, null, false, 0.0F, 0.0F, 496)
                : StateViewFactory.createEmptyView(getContext(),
                "还没有试玩记录哦~", com.zw.youpai.R.mipmap.img_empty_list_common, null,
                "去试玩", new HomeClickListener(this), false, 0.0F,
                0.0F, 456);
    }

    public final GameTaskItemProvider getGameAdapter() {
        return (GameTaskItemProvider) this.adapterLazy.getValue();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        SmartRefreshLayout smartRefreshLayout = ((RefreshHeaderBinding) getBinding()).refreshLayout;
        // Throws NullPointerException if the binding's refresh layout is null.
        Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "mBinding.refresh");
        return smartRefreshLayout;
    }

    @Override
    public void onRetry() {
        ((RefreshHeaderBinding) getBinding()).refreshLayout.autoRefresh();
    }

    @Override
    public void showSortList(List<MyGameSortData> inList) {
        // Same rules as showSortCategories, but for footerText with the fallback "智能排序". tabPosition
        // indexes the list stored here.
        if (orderList == null) {
            TextView footerText = ((RefreshHeaderBinding) this.getBinding()).footerText;
            String title = "智能排序";
            if (inList != null) {
                MyGameSortData first = CollectionsKt.getOrNull(inList, 0);
                if (first != null) {
                    String name = first.getName();
                    if (name != null) {
                        title = name;
                    }
                }
            }
            footerText.setText(title);
        }
        if (inList != null) {
            int index = 0;
            for (MyGameSortData next : inList) {
                int index2 = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                next.setPos(index);
                index = index2;
            }
        }
        orderList = inList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload after returning from the game details page
        if (requestCode == 66) {
            // Runs for request code 66, the code GameItemClickListener starts the details page
            // with. The list reloads for any resultCode, using the current page, platform and
            // status.
            MyGamePresenter.loadGames((MyGamePresenter) getPresenter(), page, platform, status, false, false, 24);
        }
    }

    public static final int DEFAULT_TYPE = 0;
}
