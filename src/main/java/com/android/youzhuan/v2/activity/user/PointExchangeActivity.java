/*
 * Shows the user's point total and growth value, with rows that lead to the points record and to
 * the VIP center. initView wires back, those two rows and pull-to-refresh to listener objects,
 * then asks the presenter to load. The presenter answers through showUserCenter, which stops the
 * refresh spinner and fills the two text views from the user head info.
 */
package com.android.youzhuan.v2.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.presenter.user.PointExchangePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import app.data.model2.UserCenterData;
import app.ui.listener.user.PointExchangeBackClickListener;
import app.ui.listener.user.PointExchangeRefreshListener;
import app.ui.listener.user.PointExchangeVipClickListener;
import app.ui.listener.user.PointRecordClickListener;

/**
 * 我的积分: the user's points and growth, with the points record and the VIP center as the ways to
 * use them.
 */
public final class PointExchangeActivity extends BaseActivity<PointExchangeActivity.Views, PointExchangePresenter>
        implements PointExchangePresenter.View {

    public static final int DEFAULT_VALUE = 0;

    /**
     * A null context does nothing. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when starting an activity outside a task.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PointExchangeActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public Views createViewBinding() {
        return new Views(getLayoutInflater().inflate(R.layout.activity_point_exchange, null, false));
    }

    @Override
    public PointExchangePresenter createPresenter() {
        return new PointExchangePresenter(this);
    }

    @Override
    public String getPageName() {
        return "pointExchange";
    }

    @Override
    public void initView() {
        Views binding = getBinding();
        binding.root.findViewById(R.id.iv_point_back).setOnClickListener(new PointExchangeBackClickListener(this));
        binding.root.findViewById(R.id.layout_point_record).setOnClickListener(new PointRecordClickListener(this));
        binding.root.findViewById(R.id.layout_point_vip).setOnClickListener(new PointExchangeVipClickListener(this));
        binding.refreshLayout.setOnRefreshListener(new PointExchangeRefreshListener(this));
        getPresenter().loadData();
    }

    @Override
    public void showUserCenter(UserCenterData data) {
        Views binding = getBinding();
        // Finished before the null check, so the spinner stops even when no usable data arrived.
        binding.refreshLayout.finishRefresh();
        // With no data or no head info, the values shown earlier stay as they are.
        if (data == null || data.getUser_head_info() == null) {
            return;
        }
        // The integral value is shown as a plain number, so 120 becomes "120". Growth is formatted
        // through the w6_growth_format string resource.
        binding.pointText.setText(String.valueOf(data.getUser_head_info().getIntegral()));
        binding.growthText.setText(getString(R.string.w6_growth_format, data.getUser_head_info().getGrowth()));
    }

    /**
     * The page's views.
     */
    public static final class Views implements ViewBinding {
        public final View root;

        public final SmartRefreshLayout refreshLayout;

        public final TextView pointText;

        public final TextView growthText;

        public Views(View root) {
            this.root = root;
            this.refreshLayout = root.findViewById(R.id.refresh_point);
            this.pointText = root.findViewById(R.id.tv_point_amount);
            this.growthText = root.findViewById(R.id.tv_point_growth);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
