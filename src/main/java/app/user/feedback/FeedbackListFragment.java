/*
 * Shows a paged feedback list filtered by a "type" string that newInstance stores in the arguments
 * and initView copies into the field before the base setup. Automatic loading is switched off.
 * Each onResume requests a page through FeedbackListPresenter, and retry goes through the refresh
 * layout's auto-refresh.
 */
package app.user.feedback;

import app.ui.binding.RefreshListBinding4;
import app.client.main.ui.adapter.feedback.FeedbackAdapter;
import app.ui.fragment.BaseListFragment;
import app.client.main.widget.EmptyViewBuilder;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.presenter.feedback.FeedbackListPresenter;
import com.zw.youpai.R;

/**
 * 反馈列表
 */
public final class FeedbackListFragment extends BaseListFragment {
    public final Lazy adapterLazy;

    public String type;

    public FeedbackListFragment() {
        // The adapter is created on the first getAdapter() call, using the shared factory.
        this.adapterLazy = LazyKt.lazy(FeedbackAdapterFactory.INSTANCE);
        // Stays "" if arguments are missing or have no "type" key, and that empty value is then
        // sent with requests.
        this.type = "";
    }

    @Override
    public BasePresenter createPresenter() {
        return new FeedbackListPresenter(this);
    }

    @Override
    public void loadFirstPage() {
        ((FeedbackListPresenter) getPresenter()).getFeedbackList(this.type, true);
    }

    @Override
    public void loadNextPage() {
        ((FeedbackListPresenter) getPresenter()).getFeedbackList(this.type, false);
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter getAdapter() {
        return (FeedbackAdapter) adapterLazy.getValue();
    }

    public static final FeedbackListFragment newInstance(String type) {
        // A null type fails here, before any fragment or Bundle is created.
        Intrinsics.checkNotNullParameter(type, "type");
        FeedbackListFragment feedbackListFragment = new FeedbackListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        feedbackListFragment.setArguments(bundle);
        return feedbackListFragment;
    }

    @Override
    public View getLoadingView() {
        return EmptyViewBuilder.create(getContext(), "暂无反馈", R.mipmap.ic_no_feedback);
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        String type = "";
        if (arguments != null) {
            type = arguments.getString("type");
            if (type == null) {
                type = "";
            }
        }
        this.type = type;
        super.initView();
    }

    @Override
    public boolean isAutoLoad() {
        return false;
    }

    @Override
    public void onRetry() {
        ((RefreshListBinding4) getBinding()).refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, the first one included, requests with the false flag used for the next
        // page, not loadFirstPage.
        loadNextPage();
    }
}
