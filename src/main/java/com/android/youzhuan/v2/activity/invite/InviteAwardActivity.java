/*
 * Shows an invite earnings screen made of a summary block of counts and amounts and a paged,
 * sortable list of invite records with pull-to-refresh and load-more. createViewBinding inflates
 * the layout and gathers its views into one binding, and createPresenter builds the presenter with
 * this activity as its view. initView attaches the click, refresh and load-more listeners, then
 * asks the presenter for the summary and, through updateSortArrows, for the first page of records.
 * showSummary writes stats into the summary text views, and applyInviteList either replaces or
 * appends adapter rows and settles the refresh footer. The sortOrder field is the shared state:
 * updateSortArrows reads it both to highlight one arrow and to pick the sort code sent with the
 * request.
 */
package com.android.youzhuan.v2.activity.invite;

import app.ui.binding.ProfileBinding2;
import app.ui.binding.TitleBarBinding;
import app.data.model.InviteRecordData;
import app.data.model.InviteRecordList;
import common.app.module.data.invite.InviteRecordResult;
import common.app.module.data.invite.InviteStatsData;
import app.data.model.InviteStatsResult;
import app.main.core.utils.MoneyUtils;
import app.invite.listeners.InviteAwardLoadMoreListener;
import app.invite.listeners.InviteAwardOrderCountClickListener;
import app.invite.listeners.InviteAwardOrderAmountClickListener;
import app.invite.listeners.InviteAwardBackClickListener;
import app.invite.listeners.InviteAwardRefreshListener;
import app.invite.listeners.InviteAwardDetailClickListener;
import app.invite.award.InviteRecordAdapter;
import common.app.module.ui.contract.invite.InviteAwardView;
import app.widget.StateViewFactory;
import app.task.serial.AppContext;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.presenter.invite.InviteAwardPresenter;
import com.android.youzhuan.widgets.TriangleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;

public final class InviteAwardActivity extends BaseActivity implements InviteAwardView {
    /**
     * Index of the first page of records. updateSortArrows requests this page with the refresh
     * flag set, so any re-sort starts the list over from the top.
     */
    public static final int FIRST_PAGE = 0;

    @Override
    public String getPageName() {
        return "invite_award_v2";
    }

    @Override
    public ViewBinding createViewBinding() {
        // Inflated with no parent and attachToRoot false, so the root comes back detached and is
        // then checked view by view below.
        View root = getLayoutInflater().inflate(R.layout.activity_invite_award, null, false);
        // Holds the id being looked up at each step. It is assigned before every findViewById so
        // that, when a lookup returns null, the fall-through to the throw reports exactly that
        // missing view.
        int id;
        id = R.id.amount_arrow_down;
        TriangleView triangleView3 = root.findViewById(id);
        // Each nested check continues only if the previous view was found. The lookup order does
        // not change the result, except that a failure names the first missing view in this order.
        if (triangleView3 != null) {
            id = R.id.amount_arrow_up;
            TriangleView triangleView4 = root.findViewById(id);
            if (triangleView4 != null) {
                id = R.id.count_arrow_down;
                TriangleView triangleView1 = root.findViewById(id);
                if (triangleView1 != null) {
                    id = R.id.count_arrow_up;
                    TriangleView triangleView2 = root.findViewById(id);
                    if (triangleView2 != null) {
                        id = R.id.iv_my_invite;
                        ImageView ivMyInvite = root.findViewById(id);
                        if (ivMyInvite != null) {
                            id = R.id.layout_award_amount_arrow;
                            LinearLayout layoutAwardAmountArrow = root.findViewById(id);
                            if (layoutAwardAmountArrow != null) {
                                id = R.id.layout_award_count_arrow;
                                LinearLayout layoutAwardCountArrow = root.findViewById(id);
                                if (layoutAwardCountArrow != null) {
                                    id = R.id.layout_invite_award;
                                    ConstraintLayout layoutInviteAward = root.findViewById(id);
                                    if (layoutInviteAward != null) {
                                        id = R.id.layout_invite_award_details;
                                        LinearLayout layoutInviteAwardDetails = root.findViewById(id);
                                        if (layoutInviteAwardDetails != null) {
                                            id = R.id.layout_invite_detail;
                                            ConstraintLayout layoutInviteDetail = root.findViewById(id);
                                            if (layoutInviteDetail != null) {
                                                id = R.id.layout_refresh;
                                                SmartRefreshLayout layoutRefresh = root.findViewById(id);
                                                if (layoutRefresh != null) {
                                                    id = R.id.layout_title_bar;
                                                    View layoutTitleBar = root.findViewById(id);
                                                    if (layoutTitleBar != null) {
                                                        // The title bar is an included layout, so its root
                                                        // view is found first and then bound as its own
                                                        // TitleBarBinding. That binding is passed on as a
                                                        // nested binding rather than as a plain view.
                                                        TitleBarBinding included = TitleBarBinding.bind(layoutTitleBar);
                                                        id = R.id.recycler_my_invite;
                                                        RecyclerView recyclerView = root.findViewById(id);
                                                        if (recyclerView != null) {
                                                            id = R.id.tv_award_amount;
                                                            TextView text7 = root.findViewById(id);
                                                            if (text7 != null) {
                                                                id = R.id.tv_award_count;
                                                                TextView text8 = root.findViewById(id);
                                                                if (text8 != null) {
                                                                    id = R.id.tv_invite_amount;
                                                                    TextView text3 = root.findViewById(id);
                                                                    if (text3 != null) {
                                                                        id = R.id.tv_invite_amount_tip;
                                                                        TextView text4 = root.findViewById(id);
                                                                        if (text4 != null) {
                                                                            id = R.id.tv_invite_award;
                                                                            TextView text1 = root.findViewById(id);
                                                                            if (text1 != null) {
                                                                                id = R.id.tv_invite_award_desc;
                                                                                TextView text2 = root.findViewById(id);
                                                                                if (text2 != null) {
                                                                                    id = R.id.tv_invite_award_unit;
                                                                                    TextView text9 = root.findViewById(id);
                                                                                    if (text9 != null) {
                                                                                        id = R.id.tv_invite_count;
                                                                                        TextView text5 = root.findViewById(id);
                                                                                        if (text5 != null) {
                                                                                            id = R.id.tv_invite_count_tip;
                                                                                            TextView text6 = root.findViewById(id);
                                                                                            if (text6 != null) {
                                                                                                id = R.id.tv_invite_num;
                                                                                                TextView text12 = root.findViewById(id);
                                                                                                if (text12 != null) {
                                                                                                    id = R.id.tv_invite_num_desc;
                                                                                                    TextView text13 = root.findViewById(id);
                                                                                                    if (text13 != null) {
                                                                                                        id = R.id.tv_invite_num_unit;
                                                                                                        TextView text14 = root.findViewById(id);
                                                                                                        if (text14 != null) {
                                                                                                            id = R.id.tv_invite_record_tip;
                                                                                                            TextView text10 = root.findViewById(id);
                                                                                                            if (text10 != null) {
                                                                                                                id = R.id.tv_invite_withdraw;
                                                                                                                TextView text15 = root.findViewById(id);
                                                                                                                if (text15 != null) {
                                                                                                                    id = R.id.tv_invite_withdraw_desc;
                                                                                                                    TextView text16 = root.findViewById(id);
                                                                                                                    if (text16 != null) {
                                                                                                                        id = R.id.tv_invite_withdraw_unit;
                                                                                                                        TextView text17 = root.findViewById(id);
                                                                                                                        if (text17 != null) {
                                                                                                                            id = R.id.tv_user_nick;
                                                                                                                            TextView textView = root.findViewById(id);
                                                                                                                            if (textView != null) {
                                                                                                                                // Reached only when every lookup succeeded. The root
                                                                                                                                // is cast to ConstraintLayout, so the layout's top
                                                                                                                                // element must be one. The arguments are positional,
                                                                                                                                // so their order must follow the binding
                                                                                                                                // constructor's parameters and not the local
                                                                                                                                // variable names.
                                                                                                                                return new ProfileBinding2(
                                                                                                                                    (ConstraintLayout) root,
                                                                                                                                    triangleView3,
                                                                                                                                    triangleView4,
                                                                                                                                    triangleView1,
                                                                                                                                    triangleView2,
                                                                                                                                    ivMyInvite,
                                                                                                                                    layoutAwardAmountArrow,
                                                                                                                                    layoutAwardCountArrow,
                                                                                                                                    layoutInviteAward,
                                                                                                                                    layoutInviteAwardDetails,
                                                                                                                                    layoutInviteDetail,
                                                                                                                                    layoutRefresh,
                                                                                                                                    included,
                                                                                                                                    recyclerView,
                                                                                                                                    text7,
                                                                                                                                    text8,
                                                                                                                                    text3,
                                                                                                                                    text4,
                                                                                                                                    text1,
                                                                                                                                    text2,
                                                                                                                                    text9,
                                                                                                                                    text5,
                                                                                                                                    text6,
                                                                                                                                    text12,
                                                                                                                                    text13,
                                                                                                                                    text14,
                                                                                                                                    text10,
                                                                                                                                    text15,
                                                                                                                                    text16,
                                                                                                                                    text17,
                                                                                                                                    textView);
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
        // Any null lookup drops out of all the nested ifs to here. getResourceName turns the last
        // assigned id into its full resource name, so a missing count_arrow_up gives a message
        // ending in id/count_arrow_up.
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter receives this activity as its view. Other methods cast getPresenter() back
        // to InviteAwardPresenter, so they rely on this method returning that type.
        return new InviteAwardPresenter(this);
    }

    /**
     * Sort modes for the record list. The code, not the ordinal, is what goes to the presenter,
     * and codes do not follow declaration order: ORDER_COUNT_UP is 2 while ORDER_COUNT_DOWN is 1.
     */
    public enum SortOrder {
        /**
         * Default sort with code 0. No case in updateSortArrows matches it, so all four arrows
         * stay grey while it is active.
         */
        ORDER_COUNT_DEFAULT(0),
        ORDER_COUNT_UP(2),
        ORDER_COUNT_DOWN(1),
        ORDER_AMOUNT_UP(4),
        ORDER_AMOUNT_DOWN(3);

        /**
         * Passed as the first argument of getMyInviteRecord. Each constant has a distinct value
         * between 0 and 4.
         */
        public final int code;

        SortOrder(int i) {
            code = i;
        }
    }

    /**
     * Current sort mode, read on each updateSortArrows call and nowhere else in this class. It is
     * public and mutable, so whoever changes it must then call updateSortArrows for the arrows and
     * the list to follow.
     */
    public SortOrder sortOrder = SortOrder.ORDER_COUNT_DEFAULT;

    /**
     * Repaints the four sort arrows and reloads the list. All arrows are first reset to grey so
     * that only the one for the current sortOrder ends up highlighted. Then page FIRST_PAGE is
     * requested with the refresh flag true. For example, ORDER_AMOUNT_DOWN leads to
     * getMyInviteRecord(3, 0, true).
     */
    public final void updateSortArrows() {
        ((ProfileBinding2) getBinding()).triangle1.setColor(Color.parseColor("#999999"));
        ((ProfileBinding2) getBinding()).triangle4.setColor(Color.parseColor("#999999"));
        ((ProfileBinding2) getBinding()).triangle2.setColor(Color.parseColor("#999999"));
        ((ProfileBinding2) getBinding()).triangle3.setColor(Color.parseColor("#999999"));
        // At most one arrow gets the highlight colour: one for each of the four non-default
        // orders, and none for ORDER_COUNT_DEFAULT.
        switch (sortOrder) {
            case ORDER_AMOUNT_DOWN:
                ((ProfileBinding2) getBinding()).triangle3.setColor(Color.parseColor("#FA3821"));
                break;
            case ORDER_AMOUNT_UP:
                ((ProfileBinding2) getBinding()).triangle2.setColor(Color.parseColor("#FA3821"));
                break;
            case ORDER_COUNT_DOWN:
                ((ProfileBinding2) getBinding()).triangle1.setColor(Color.parseColor("#FA3821"));
                break;
            case ORDER_COUNT_UP:
                ((ProfileBinding2) getBinding()).triangle4.setColor(Color.parseColor("#FA3821"));
                break;
        }
        ((InviteAwardPresenter) getPresenter()).getMyInviteRecord(sortOrder.code, FIRST_PAGE, true);
    }

    /**
     * Wires the screen once its binding and presenter exist. In order it sets up the title bar
     * back and detail actions, the list layout and adapter, the two sort click targets, and the
     * refresh and load-more listeners, then makes the two initial requests.
     */
    @Override
    public void initView() {
        ((ProfileBinding2) getBinding()).included.layoutBack.setOnClickListener(new InviteAwardBackClickListener(this));
        ((ProfileBinding2) getBinding()).included.tvTitle.setText("邀请收益");
        ((ProfileBinding2) getBinding()).included.tvSubTitle.setText("明细");
        ((ProfileBinding2) getBinding()).included.tvSubTitle.setVisibility(View.VISIBLE);
        ((ProfileBinding2) getBinding()).included.tvSubTitle.setOnClickListener(new InviteAwardDetailClickListener(this));
        ((ProfileBinding2) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A single listener instance serves both the row and its text view, so tapping either one
        // has the same effect.
        InviteAwardOrderAmountClickListener orderAmountClickListener = new InviteAwardOrderAmountClickListener(this);
        ((ProfileBinding2) getBinding()).firstRow.setOnClickListener(orderAmountClickListener);
        ((ProfileBinding2) getBinding()).text1.setOnClickListener(orderAmountClickListener);

        // The count sort uses the same pairing: its row and its text view share one listener.
        InviteAwardOrderCountClickListener orderCountClickListener = new InviteAwardOrderCountClickListener(this);
        ((ProfileBinding2) getBinding()).secondRow.setOnClickListener(orderCountClickListener);
        ((ProfileBinding2) getBinding()).text2.setOnClickListener(orderCountClickListener);
        ((ProfileBinding2) getBinding()).recyclerView.setAdapter(getAdapter());
        ((ProfileBinding2) getBinding()).refreshLayout.setEnableLoadMore(true);
        ((ProfileBinding2) getBinding()).refreshLayout.setOnRefreshListener(new InviteAwardRefreshListener(this));
        ((ProfileBinding2) getBinding()).refreshLayout.setOnLoadMoreListener(new InviteAwardLoadMoreListener(this));
        ((InviteAwardPresenter) getPresenter()).getInviteProfitInfo();
        // Called last so that the adapter and listeners are in place before the first record
        // request. With the initial default sortOrder this asks for page 0 with sort code 0 and
        // leaves no arrow highlighted.
        updateSortArrows();
    }

    /**
     * A Kotlin Lazy computes the adapter on the first getValue and returns the same instance
     * afterwards. Here the first getValue happens through getAdapter() in initView, so
     * getContext() for the empty view runs then and not while fields are initialized.
     */
    public final Lazy adapter = AppContext.lazy(new Function0<InviteRecordAdapter>() {
        @Override
        public InviteRecordAdapter invoke() {
            // Starts with an empty list, and rows are put in later only by applyInviteList. The
            // empty view carries a fixed no-records message, and the other arguments are passed
            // through as written.
            InviteRecordAdapter adapter = new InviteRecordAdapter(new ArrayList<>());
            adapter.setEmptyView(StateViewFactory.createEmptyView(getContext(), "暂无邀请记录",
                    0, null, null, null, false, 0.0F, 0.0F, 508));
            return adapter;
        }
    });

    /**
     * Every access to the list goes through this method, so all callers share the one lazily built
     * adapter. The cast matches the type produced by the Function0 above.
     */
    public final InviteRecordAdapter getAdapter() {
        return (InviteRecordAdapter) adapter.getValue();
    }

    @Override
    public void showSummary(InviteStatsResult inviteProfitInfoResult) {
        // getData() is read again for each field. A null data object gives the count fields "0"
        // and passes null to MoneyUtils.format for the amount fields. The result object itself
        // must not be null, because getData() is called on it directly.
        TextView tv;
        InviteStatsData data;
        tv = ((ProfileBinding2) getBinding()).text6;
        data = inviteProfitInfoResult.getData();
        // The invite count is shown as a plain number with no unit.
        tv.setText(data == null ? "0" : String.valueOf(data.getInvite_num()));
        tv = ((ProfileBinding2) getBinding()).text4;
        data = inviteProfitInfoResult.getData();
        // The arrived and waiting gains are shown exactly as MoneyUtils.format returns them, with
        // no sign or unit added here.
        tv.setText(MoneyUtils.format(data == null ? null : data.getInvite_gain_arrived()));
        tv = ((ProfileBinding2) getBinding()).text7;
        data = inviteProfitInfoResult.getData();
        tv.setText(MoneyUtils.format(data == null ? null : data.getInvite_gain_waiting()));
        tv = ((ProfileBinding2) getBinding()).text5;
        data = inviteProfitInfoResult.getData();
        // The total invite count gets a 人 suffix. A total_invite_num of 12 gives 12人, and null
        // data gives 0人.
        tv.setText((data == null ? "0" : String.valueOf(data.getTotal_invite_num())) + "人");
        tv = ((ProfileBinding2) getBinding()).text3;
        // The total gain is built as a leading plus sign, the formatted amount, then 元. If
        // MoneyUtils.format returned 3.50, the text would read +3.50元.
        StringBuilder sb = new StringBuilder().append('+');
        data = inviteProfitInfoResult.getData();
        sb.append(MoneyUtils.format(data == null ? null : data.getTotal_invite_gain())).append('元');
        tv.setText(sb.toString());
    }

    @Override
    public void applyInviteList(InviteRecordResult inviteRecordResult, boolean refresh) {
        // Applies one page of records. Only a non-null data object holding a non-null list changes
        // anything; otherwise the method returns without touching the adapter or the refresh
        // layout.
        InviteRecordList data = inviteRecordResult.getData();
        if (data != null) {
            List<InviteRecordData> list1 = data.getList();
            if (list1 != null) {
                // The refresh flag, as given, decides between replacing the rows and appending the
                // page after the existing rows. Appending an empty list leaves the rows unchanged.
                if (refresh) {
                    getAdapter().setList(list1);
                } else {
                    getAdapter().addData(list1);
                }
                ((ProfileBinding2) getBinding()).refreshLayout.finishRefresh();
                // Load-more stops once the adapter holds at least the reported total. With a total
                // of 25 loaded in pages of 10, 10 and 5, the second page leaves 20 < 25 and
                // load-more stays on. After the third page 25 >= 25, so the footer shows no more
                // data. A total of 0 always matches, even when the list is empty.
                if (getAdapter().getData().size() >= inviteRecordResult.getData().getTotal()) {
                    ((ProfileBinding2) getBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    ((ProfileBinding2) getBinding()).refreshLayout.finishLoadMore();
                    ((ProfileBinding2) getBinding()).refreshLayout.setEnableLoadMore(true);
                }
            }
        }
    }

    /**
     * Ends the refresh animation and puts load-more into its no-more-data state, leaving the
     * adapter contents as they are.
     */
    @Override
    public void stopRefreshing() {
        ((ProfileBinding2) getBinding()).refreshLayout.finishRefresh();
        ((ProfileBinding2) getBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
