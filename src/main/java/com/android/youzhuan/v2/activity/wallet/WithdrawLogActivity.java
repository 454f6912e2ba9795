/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. initView
 * wires the title bar, refresh layout and adapter, then asks WithdrawLogPresenter for the first
 * page using the cursor lastChgId. Results come back through onDataLoaded and onRetry.
 * onDataLoaded replaces or appends rows and advances the cursor. onRetry only stops the refresh
 * indicators. lastChgId is the shared state that decides whether a result starts the list over or
 * continues it.
 */
package com.android.youzhuan.v2.activity.wallet;

import app.data.model.ChargeRecord;
import app.data.model.PagedList;
import app.ui.binding.RefreshListBinding;
import app.ui.binding.TitleBarBinding;
import app.ui.listener.wallet.WithdrawLogBackClickListener;
import app.ui.listener.wallet.WithdrawLogCancelItemClickListener;
import app.ui.listener.wallet.WithdrawLogRefreshListener;
import app.ui.listener.wallet.WithdrawLogResetRefreshListener;
import app.wallet.adapter.WalletTxLogAdapter;
import app.ui.host.ContentHost;
import com.app.main.widget.ToGameClickListener;
import kotlin.LazyKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.presenter.wallet.WithdrawLogPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WithdrawLogActivity extends BaseActivity implements ContentHost {

    /**
     * Built on first getValue(), which initView triggers when it attaches the adapter. It inflates
     * the empty-state layout, wires its button to open the game screen, and routes clicks on
     * tv_question and tv_tx_cancel in each row to the cancel listener.
     */
    public final Lazy<WalletTxLogAdapter> adapter = LazyKt.lazy(new Function0<WalletTxLogAdapter>() {
        @Override
        public WalletTxLogAdapter invoke() {
            WalletTxLogAdapter adapter = new WalletTxLogAdapter(new ArrayList());
            WithdrawLogActivity activity = WithdrawLogActivity.this;
            Context context = activity.getContext();
            // Empty view shown when there are no records
            View view = LayoutInflater.from(context).inflate(R.layout.layout_withdraw_empty, null, false);
            // id starts as the first view checked and is switched before the next check, so the
            // exception names whichever required view was not found.
            int id = R.id.btn_toGame;
            Button button = (Button) view.findViewById(R.id.btn_toGame);
            if (button != null) {
                id = R.id.layout_content;
                if (view.findViewById(R.id.layout_content) != null) {
                    // The empty layout's root must be a FrameLayout or this cast fails.
                    FrameLayout root = (FrameLayout) view;
                    button.setOnClickListener(new ToGameClickListener(context));
                    adapter.setEmptyView(root);
                    adapter.addChildClickViewIds(R.id.tv_question, R.id.tv_tx_cancel);
                    adapter.setOnItemChildClickListener(new WithdrawLogCancelItemClickListener(adapter, activity));
                    return adapter;
                }
            }
            // Reached only when btn_toGame or layout_content is missing from the empty layout.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });
    public static final int INITIAL_STATE = 0;
    /**
     * Paging cursor holding the chgID of the last record loaded; "" means no page has been loaded
     * yet.
     */
    public String lastChgId = "";

    /**
     * On failure, both indicators stop and load-more is marked as finished, so the user must pull
     * to refresh to try again.
     */
    @Override
    public void onRetry() {
        ((RefreshListBinding) getBinding()).refreshLayout.finishRefresh();
        ((RefreshListBinding) getBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDataLoaded(PagedList result) {
        // With an empty cursor the result replaces the whole list. Once a page has set the cursor,
        // later results are appended. For example, the first page of 20 rows fills the list, and
        // the next page adds rows 21 onward.
        if (Intrinsics.areEqual(this.lastChgId, "")) {
            ((WalletTxLogAdapter) this.adapter.getValue()).setList(result.getList());
        } else {
            WalletTxLogAdapter walletTxLogAdapter = (WalletTxLogAdapter) this.adapter.getValue();
            List<ChargeRecord> list = result.getList();
            walletTxLogAdapter.addData(list);
        }
        // An empty page leaves the cursor unchanged, so the next load asks for the same position
        // again.
        if (!result.getList().isEmpty()) {
            // The id of the last loaded record is the cursor for the next page
            String chgID = ((ChargeRecord) result.getList().get(result.getList().size() - 1)).getChgID();
            this.lastChgId = chgID;
        }
        ((RefreshListBinding) getBinding()).refreshLayout.finishRefresh();
        // A nonzero isMore keeps load-more available. Zero shows the no-more-data state and stops
        // further load-more requests.
        if (result.getIsMore() != 0) {
            ((RefreshListBinding) getBinding()).refreshLayout.finishLoadMore();
        } else {
            ((RefreshListBinding) getBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new WithdrawLogPresenter(this);
    }

    @Override
    public ViewBinding createViewBinding() {
        // Inflated without a parent; the root must be a LinearLayout for the binding built below.
        View view = getLayoutInflater().inflate(R.layout.activity_withdraw_log, null, false);
        // As in the adapter, id tracks the view being checked, so the exception reports the first
        // of layout_title, mlv_txlog or srv_txlog that is absent.
        int id = R.id.layout_title;
        View titleView = view.findViewById(R.id.layout_title);
        if (titleView != null) {
            TitleBarBinding titleBar = TitleBarBinding.bind(titleView);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.mlv_txlog);
            if (recyclerView != null) {
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srv_txlog);
                if (refreshLayout != null) {
                    RefreshListBinding inflate = new RefreshListBinding((LinearLayout) view, titleBar, recyclerView, refreshLayout);
                    return inflate;
                }
                id = R.id.srv_txlog;
            } else {
                id = R.id.mlv_txlog;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Relies on getBinding() and getPresenter() already being created. It ends by requesting the
     * first page with the current cursor, which is "" on a fresh activity.
     */
    @Override
    public void initView() {
        ((RefreshListBinding) getBinding()).titleBar.layoutBack.setOnClickListener(new WithdrawLogBackClickListener(this));
        ((RefreshListBinding) getBinding()).titleBar.tvTitle.setText("");
        ((RefreshListBinding) getBinding()).refreshLayout.setOnRefreshListener(new WithdrawLogResetRefreshListener(this));
        ((RefreshListBinding) getBinding()).refreshLayout.setOnLoadMoreListener(new WithdrawLogRefreshListener(this));
        ((RefreshListBinding) getBinding()).refreshLayout.setEnableLoadMore(true);
        ((RefreshListBinding) getBinding()).listView.setAdapter(this.adapter.getValue());
        ((WithdrawLogPresenter) getPresenter()).getWithdrawLog(this.lastChgId);
    }

    @Override
    public String getPageName() {
        return "withdraw_log";
    }
}
