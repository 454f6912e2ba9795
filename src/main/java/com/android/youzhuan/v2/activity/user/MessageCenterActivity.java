/*
 * Shows the message types in a vertical list and refreshes them from the presenter on every
 * resume, on retry, and through the pull-to-refresh listener. The presenter answers with
 * showMessageTypes for data or showState for a view state. Both stop the refresh spinner and set
 * the one TextView that stands in for the empty, error and loading views. Row taps, the read-all
 * button and back are handled by listener objects that receive this activity, and for rows the
 * adapter too.
 */
package com.android.youzhuan.v2.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.presenter.user.MessageCenterPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;

import app.data.model2.MessageTypeData;
import app.invite.vip.MessageAdapter;
import app.ui.listener.user.MessageCenterBackClickListener;
import app.ui.listener.user.MessageCenterDialogClickListener;
import app.ui.listener.user.MessageItemClickListener;
import app.ui.listener.user.MessageReadRefreshListener;
import app.ui.state.view.ViewType;
import app.ui.view.list.ListBaseView;

/**
 * 消息中心: the message types with their latest message and unread count; a row opens its
 * messages, the top-right button marks everything read.
 */
public final class MessageCenterActivity extends BaseActivity<MessageCenterActivity.Views, MessageCenterPresenter>
        implements ListBaseView {

    public static final int DEFAULT_VALUE = 0;

    public final MessageAdapter adapter = new MessageAdapter(new ArrayList<>());

    /**
     * A null context does nothing. A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
     * because Android refuses to start an activity outside a task without it.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MessageCenterActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public Views createViewBinding() {
        return new Views(getLayoutInflater().inflate(R.layout.activity_message_center, null, false));
    }

    @Override
    public MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter(this);
    }

    @Override
    public String getPageName() {
        return "messageCenter";
    }

    @Override
    public void initView() {
        Views binding = getBinding();
        binding.root.findViewById(R.id.iv_message_back).setOnClickListener(new MessageCenterBackClickListener(this));
        binding.root.findViewById(R.id.tv_message_read_all).setOnClickListener(new MessageCenterDialogClickListener(this));
        binding.refreshLayout.setOnRefreshListener(new MessageReadRefreshListener(this));
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MessageItemClickListener(adapter, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded on every resume: unread counts change while the user reads a type's messages.
        getPresenter().reqMessageTypeList();
    }

    @Override
    public MessageAdapter getAdapter() {
        return adapter;
    }

    /**
     * Empty, error, loading and every other view type resolve to the same TextView, whose text and
     * visibility showState sets.
     */
    @Override
    public View getEmptyView() {
        return getBinding().emptyView;
    }

    @Override
    public View getErrorView() {
        return getBinding().emptyView;
    }

    @Override
    public View getLoadingView() {
        return getBinding().emptyView;
    }

    @Override
    public View getViewFor(ViewType viewType) {
        return getBinding().emptyView;
    }

    @Override
    public void onRetry() {
        // Issues the same request as onResume.
        getPresenter().reqMessageTypeList();
    }

    @Override
    public void showMessageTypes(List<MessageTypeData> data) {
        // Stopped before the data is applied, so the pull-to-refresh indicator ends even when the
        // result is empty.
        getBinding().refreshLayout.finishRefresh();
        // A copy is stored and null is treated as no messages, which then shows the empty view.
        adapter.setList(data == null ? new ArrayList<>() : new ArrayList<>(data));
        getBinding().emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showState(ViewType viewType) {
        getBinding().refreshLayout.finishRefresh();
        TextView empty = getBinding().emptyView;
        // With the common state, the no-messages text shows only when no rows are listed. Any
        // other view type shows the load-failed text even when rows are listed.
        if (viewType == ViewType.TYPE_COMMON) {
            empty.setText(R.string.w6_no_messages);
            empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            empty.setText(R.string.w6_load_failed);
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The page's views.
     */
    public static final class Views implements ViewBinding {
        public final View root;

        public final SmartRefreshLayout refreshLayout;

        public final RecyclerView list;

        public final TextView emptyView;

        public Views(View root) {
            this.root = root;
            this.refreshLayout = root.findViewById(R.id.refresh_message_center);
            this.list = root.findViewById(R.id.rv_message_types);
            this.emptyView = root.findViewById(R.id.tv_message_empty);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
