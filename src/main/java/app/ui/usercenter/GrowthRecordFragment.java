/*
 * Shows a paged list of records of one of two kinds, chosen by the integer "type" argument: 0
 * (TYPE_POINT) shows points and any other value shows growth values. initView copies the argument
 * into type, and that value feeds the adapter, the header icon, the header label and every page
 * request to GrowthRecordPresenter. Three lazies create the adapter, the header binding and the
 * header's root view on first use. The adapter reads getType() only when it is first built, so any
 * access to getAdapter() before initView fixes it at 0.
 */
package app.ui.usercenter;

import app.ui.binding.ConstraintImageTextBinding;
import app.ui.binding.RefreshListBinding4;
import app.data.model2.GrowthRecordListData;
import app.invite.vip.GrowthRecordAdapter;
import app.ui.fragment.BaseListFragment;
import app.client.main.widget.EmptyViewBuilder;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.presenter.user.GrowthRecordPresenter;
import com.zw.youpai.R;

/**
 * 成长记录
 */
public final class GrowthRecordFragment extends BaseListFragment {

    /**
     * Type value that selects the points icon and "积分" label; every other value selects the growth
     * icon and "成长值" label.
     */
    public static final int TYPE_POINT = 0;

    /**
     * Holds the adapter, which keeps the type that was current when it was first requested.
     */
    public final Lazy modelLazy;
    /**
     * Reading this resolves bindingLazy, so the header view and the binding that renderValue
     * updates are the same instance.
     */
    public final Lazy rootLayoutLazy;
    public final Lazy bindingLazy;
    /**
     * Stays 0 until initView reads the arguments.
     */
    public int type;

    public GrowthRecordFragment() {
        final class AdapterProvider extends Lambda<GrowthRecordAdapter> implements Function0<GrowthRecordAdapter> {
            AdapterProvider() {
                super(0);
            }

            @Override
            public GrowthRecordAdapter invoke() {
                return new GrowthRecordAdapter(null, GrowthRecordFragment.this.getType());
            }
        }
        this.modelLazy = LazyKt.lazy(new AdapterProvider());
        final class RootLayoutProvider extends Lambda<ConstraintLayout> implements Function0<ConstraintLayout> {
            RootLayoutProvider() {
                super(0);
            }

            @Override
            public ConstraintLayout invoke() {
                return GrowthRecordFragment.this.getHeaderBinding().rootView;
            }
        }
        this.rootLayoutLazy = LazyKt.lazy(new RootLayoutProvider());
        final class HeaderBindingProvider extends Lambda<ConstraintImageTextBinding>
                implements Function0<ConstraintImageTextBinding> {
            HeaderBindingProvider() {
                super(0);
            }

            @Override
            public ConstraintImageTextBinding invoke() {
                LayoutInflater layoutInflater = GrowthRecordFragment.this.getLayoutInflater();
                // Inflates with emptyLayout as parent only for layout params and with attachToRoot
                // false, so the list can add the view as its header. getBinding() must already be
                // available when the header is first requested.
                View view = layoutInflater.inflate(R.layout.layout_growth_record_header,
                        ((RefreshListBinding4) GrowthRecordFragment.this.getBinding()).emptyLayout, false);
                // missingId follows the view being checked, so the exception names the first
                // absent view: a missing iv_icon reports iv_icon, while a found icon and a missing
                // tv_growth_num reports tv_growth_num.
                int missingId = R.id.iv_icon;
                ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
                if (icon != null) {
                    missingId = R.id.tv_growth_num;
                    TextView growthNum = (TextView) view.findViewById(R.id.tv_growth_num);
                    if (growthNum != null) {
                        ConstraintImageTextBinding inflate = new ConstraintImageTextBinding((ConstraintLayout) view, icon, growthNum);
                        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, …inding.rootLayout, false)");
                        return inflate;
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.bindingLazy = LazyKt.lazy(new HeaderBindingProvider());
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // No arguments means points, and Bundle.getInt returns 0 for an absent key, which also
        // means points.
        this.type = arguments == null ? TYPE_POINT : arguments.getInt("type");
        super.initView();
        // Runs after super.initView and uses the type just read; this is the latest point at which
        // the header binding gets inflated.
        this.getHeaderBinding().imageView.setImageResource(type == TYPE_POINT ? R.mipmap.ic_task_point : R.mipmap.ic_task_growth);
    }

    @Override
    public void renderValue(Object data) {
        Intrinsics.checkNotNullParameter(this, "this");
        // Other payloads leave the header alone. For example, type 0 with integral 120 shows
        // "积分：120", and type 1 with growth 35 shows "成长值：35".
        if (data instanceof GrowthRecordListData) {
            this.getHeaderBinding().textView.setText(type == TYPE_POINT ?
                    Intrinsics.stringPlus("积分：", ((GrowthRecordListData) data).getIntegral()) :
                    Intrinsics.stringPlus("成长值：", ((GrowthRecordListData) data).getGrowth()));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new GrowthRecordPresenter(this);
    }

    /**
     * Both loaders send the current type; only the boolean differs, true here and false for the
     * next page.
     */
    @Override
    public void loadFirstPage() {
        ((GrowthRecordPresenter) getPresenter()).getGrowthRecord(this.type, true);
    }

    @Override
    public void loadNextPage() {
        ((GrowthRecordPresenter) getPresenter()).getGrowthRecord(this.type, false);
    }

    public final int getType() {
        return type;
    }

    @Override
    public View getLoadingView() {
        return EmptyViewBuilder.create(getContext(), "暂无明细记录",
                R.mipmap.img_empty_point_store);
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter getAdapter() {
        return (GrowthRecordAdapter) modelLazy.getValue();
    }

    /**
     * Retries by starting the refresh layout's auto-refresh instead of calling the presenter
     * directly.
     */
    @Override
    public void onRetry() {
        ((RefreshListBinding4) getBinding()).refreshLayout.autoRefresh();
    }

    @Override
    public View getHeaderView() {
        return (View) this.rootLayoutLazy.getValue();
    }

    /**
     * 头部View
     */
    public final ConstraintImageTextBinding getHeaderBinding() {
        return (ConstraintImageTextBinding) this.bindingLazy.getValue();
    }

}
