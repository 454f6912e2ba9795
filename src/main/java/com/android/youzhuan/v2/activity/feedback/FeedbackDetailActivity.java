/*
 * Shows one feedback ticket: a header with subject, ticket number, a time line and a status label,
 * plus a list of progress rows held by ScheduleProgressAdapter. start() puts the ticket id into
 * the intent, and initView reads it into feedbackId, wires the click and refresh listeners and
 * asks FeedbackDetailPresenter for the detail, which comes back through setItems. feedbackId is
 * the shared state: the reloads in showEmpty and onActivityResult and the recall launched from a
 * FeedbackRecallEvent all reuse it. The adapter is built once in the constructor, and setItems
 * updates its fields and rows in place.
 */
package com.android.youzhuan.v2.activity.feedback;

import com.rxjava.rxlife.RxLifeScope;
import app.ui.binding.ListHeaderBinding;
import app.ui.binding.TitleBarBinding;
import app.ui.view.detail.FeedbackDetailView;
import app.ui.state.page.PageRefreshView;
import app.data.model.IssueRecordResponse;
import app.net.http.AdConstants;
import core.main.module.ui.activity.feedback.FeedbackItemChildClickListener;
import core.main.module.ui.activity.feedback.AppendInfoClickListener;
import core.main.module.ui.activity.feedback.RefreshListener;
import core.main.module.ui.activity.feedback.DetailBackClickListener;
import core.main.module.ui.activity.feedback.RecallClickListener;
import app.feedback.upload.ScheduleProgressAdapter;
import app.feedback.coroutine.RecallFeedbackCoroutine;
import ui.base.dialog.DialogView;
import app.share.model.FeedbackRecallEvent;

import app.sync.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.presenter.feedback.FeedbackDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.util.ArrayList;

public final class FeedbackDetailActivity extends BaseActivity implements FeedbackDetailView, PageRefreshView {
    /**
     * The same key is written by start and read twice in initView, so all three uses must stay in
     * step.
     */
    private static final String KEY_FEEDBACK_ID = "feedbackId";

    /**
     * feedbackId may be null here, but initView then fails its non-null check, so callers need to
     * pass a real id.
     */
    public static final void start(Context ctx, String feedbackId) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intent intent = CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(FeedbackDetailActivity.class));
        intent.putExtra(KEY_FEEDBACK_ID, feedbackId);
        ctx.startActivity(intent);
    }

    public static final int DEFAULT_STATUS = 0;
    /**
     * Holds the empty string from the constructor until initView replaces it; recallFeedback and
     * the reload paths send whatever it holds at that moment.
     */
    public String feedbackId;

    /**
     * Final and shared with setItems, which sets urgeStatus, lastUrgeTime and replyStatus on it
     * and replaces its rows.
     */
    public final ScheduleProgressAdapter feedbackAdapter;


    // Binds each required view in turn and reports the first one that is missing.
    @Override
    public ViewBinding createViewBinding() {
        // Inflated with no parent; the root is later cast to LinearLayout, so the layout's root
        // must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_my_schedule, null, false);
        // Example: if btn_append_info and btn_recall resolve but iv_schedule_finish does not,
        // missingId is R.id.iv_schedule_finish when the nested checks fall through, and the
        // exception names that resource.
        int missingId = R.id.btn_append_info;
        TextView btnAppendInfo = (TextView) view.findViewById(R.id.btn_append_info);
        if (btnAppendInfo != null) {
            missingId = R.id.btn_recall;
            TextView btnRecall = (TextView) view.findViewById(R.id.btn_recall);
            if (btnRecall != null) {
                missingId = R.id.iv_schedule_finish;
                ImageView finishImage = (ImageView) view.findViewById(R.id.iv_schedule_finish);
                if (finishImage != null) {
                    missingId = R.id.layout_title;
                    View titleView = view.findViewById(R.id.layout_title);
                    if (titleView != null) {
                        TitleBarBinding titleBinding = TitleBarBinding.bind(titleView);
                        missingId = R.id.rl_bottom;
                        LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.rl_bottom);
                        if (bottomLayout != null) {
                            missingId = R.id.rv_mine_feedbook;
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_mine_feedbook);
                            if (recyclerView != null) {
                                missingId = R.id.sfv_view;
                                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.sfv_view);
                                if (refreshLayout != null) {
                                    missingId = R.id.tv_order_num;
                                    TextView orderNumText = (TextView) view.findViewById(R.id.tv_order_num);
                                    if (orderNumText != null) {
                                        missingId = R.id.tv_schedule_tag;
                                        TextView tagText = (TextView) view.findViewById(R.id.tv_schedule_tag);
                                        if (tagText != null) {
                                            missingId = R.id.tv_schedule_time;
                                            TextView timeText = (TextView) view.findViewById(R.id.tv_schedule_time);
                                            if (timeText != null) {
                                                missingId = R.id.tv_schedule_tit;
                                                TextView titleText = (TextView) view.findViewById(R.id.tv_schedule_tit);
                                                if (titleText != null) {
                                                    // The constructor takes views by position and
                                                    // several arguments share the TextView type, so a
                                                    // swapped order would still compile but bind the
                                                    // wrong views.
                                                    return new ListHeaderBinding((LinearLayout) view, btnAppendInfo, btnRecall,
                                                            finishImage, titleBinding, bottomLayout, recyclerView, refreshLayout,
                                                            orderNumText, tagText, timeText, titleText);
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
        // getResourceName turns the int id into its readable package:type/name form for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return "feedback_detail";
    }

    @Override
    public BasePresenter createPresenter() {
        return new FeedbackDetailPresenter(this);
    }

    /**
     * Reads the id, sets the title, hooks the back, refresh, append-info and recall listeners, and
     * gives the list a vertical LinearLayoutManager and the adapter. Only then does it request the
     * detail, so the reply lands in a list that is already attached.
     */
    @Override
    public void initView() {
        // Throws NullPointerException when the intent has no feedbackId extra, before the field is
        // assigned.
        Intrinsics.checkNotNullExpressionValue(getIntent().getStringExtra(KEY_FEEDBACK_ID), "intent.getStringExtra(KEY_FEEDBACK_ID)");
        feedbackId = getIntent().getStringExtra(KEY_FEEDBACK_ID);
        ((ListHeaderBinding) getBinding()).toolbarBinding.tvTitle.setText("我的反馈");
        ((ListHeaderBinding) getBinding()).toolbarBinding.layoutBack.setOnClickListener(new DetailBackClickListener(this));
        ((ListHeaderBinding) getBinding()).refreshLayout.setOnRefreshListener(new RefreshListener(this));
        ((ListHeaderBinding) getBinding()).titleText.setOnClickListener(new AppendInfoClickListener(this));
        ((ListHeaderBinding) getBinding()).subtitleText.setOnClickListener(new RecallClickListener(this));

        ((ListHeaderBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((ListHeaderBinding) getBinding()).recyclerView.setAdapter(feedbackAdapter);
        ((FeedbackDetailPresenter) getPresenter()).reqFeedbackDetail(feedbackId);

    }

    /**
     * Fills the header from result.getData() and then updates the adapter. Status 2 hides
     * emptyLayout and lets is_undo pick the time line. Any other status shows the submit time and
     * the status label and hides avatarImage, and is_undo picks the label text, its colour and
     * whether emptyLayout shows.
     */
    @Override
    public void setItems(IssueRecordResponse result) {
        // A null result throws here, before the refresh is finished.
        Intrinsics.checkNotNullParameter(result, "result");
        ((ListHeaderBinding) getBinding()).refreshLayout.finishRefresh();

        ((ListHeaderBinding) getBinding()).statusText.setText(result.getData().getSubject());
        ((ListHeaderBinding) getBinding()).countText.setText(Intrinsics.stringPlus("工单号 ", result.getData().getSn()));
        // Example: status 2 with is_undo 0 and finished_at null shows "完成时间 ： " followed by an
        // empty string, hides the label and shows avatarImage.
        if (result.getData().getStatus() == 2) {//已完成

            ((ListHeaderBinding) getBinding()).emptyLayout.setVisibility(View.GONE);
            // A recalled ticket keeps its submit time and a grey label even when its status is 2.
            if (result.getData().getIs_undo() == 1) {
                ((ListHeaderBinding) getBinding()).dateText.setText(Intrinsics.stringPlus("提交时间 ： ", (result.getData().getSubmitted_at() == null) ? "" : result.getData().getSubmitted_at()));
                ((ListHeaderBinding) getBinding()).priceText.setVisibility(View.VISIBLE);
                ((ListHeaderBinding) getBinding()).priceText.setText("已撤销");
                ((ListHeaderBinding) getBinding()).priceText.setTextColor(Color.parseColor("#999999"));
            } else {
                ((ListHeaderBinding) getBinding()).dateText.setText(Intrinsics.stringPlus("完成时间 ： ", (result.getData().getFinished_at() == null) ? "" : result.getData().getFinished_at()));
                ((ListHeaderBinding) getBinding()).priceText.setVisibility(View.GONE);
                ((ListHeaderBinding) getBinding()).avatarImage.setVisibility(View.VISIBLE);
            }
        } else {
            ((ListHeaderBinding) getBinding()).dateText.setText(Intrinsics.stringPlus("提交时间 ： ", (result.getData().getSubmitted_at() == null) ? "" : result.getData().getSubmitted_at()));
            ((ListHeaderBinding) getBinding()).priceText.setVisibility(View.VISIBLE);
            ((ListHeaderBinding) getBinding()).avatarImage.setVisibility(View.GONE);
            // Example: status 0 with is_undo 0 shows emptyLayout and the red label, while is_undo
            // 1 hides emptyLayout and uses the grey label.
            if (result.getData().getIs_undo() == 1) {
                ((ListHeaderBinding) getBinding()).priceText.setText("已撤销");

                ((ListHeaderBinding) getBinding()).emptyLayout.setVisibility(View.GONE);
                ((ListHeaderBinding) getBinding()).priceText.setTextColor(Color.parseColor("#999999"));
            } else {
                ((ListHeaderBinding) getBinding()).emptyLayout.setVisibility(View.VISIBLE);

                ((ListHeaderBinding) getBinding()).priceText.setText("处理中");
                ((ListHeaderBinding) getBinding()).priceText.setTextColor(Color.parseColor("#E94444"));
            }
            // subtitleText carries the RecallClickListener, so the recall control is visible only
            // while status is 0; status 1, for instance, hides it.
            if (result.getData().getStatus() != 0) {
                ((ListHeaderBinding) getBinding()).subtitleText.setVisibility(View.GONE);
            } else {
                ((ListHeaderBinding) getBinding()).subtitleText.setVisibility(View.VISIBLE);
            }
        }
        // The adapter state is set before setProgress so that new rows render with the current
        // urge flag, submit time and status. A null submit time becomes "".
        feedbackAdapter.urgeStatus = result.getData().getUrged_status();
        feedbackAdapter.lastUrgeTime = result.getData().getSubmitted_at() == null ? "" : result.getData().getSubmitted_at();
        feedbackAdapter.replyStatus = result.getData().getStatus();
        // A null or empty progress list leaves the previous rows in place rather than clearing
        // them.
        if (result.getData().getProgress() != null && result.getData().getProgress().size() > 0) {
            feedbackAdapter.setList(result.getData().getProgress());
        }
    }

    @Override
    public void onRetryClick() {
        // Only shows a toast; no request is sent.
        CommonUtils.showToast("小秘书拿着小皮鞭去催客服处理了哦！");
    }

    /**
     * Hides emptyLayout first, then reloads the same ticket so that setItems redraws the header
     * from fresh data.
     */
    @Override
    public void showEmpty() {
        CommonUtils.showToast("撤销反馈成功");
        ((ListHeaderBinding) getBinding()).emptyLayout.setVisibility(View.GONE);
        ((FeedbackDetailPresenter) getPresenter()).reqFeedbackDetail(feedbackId);
    }

    // Launches the recall request in the view's scope, if the view is still attached.
    @Subscribe
    public final void recallFeedback(FeedbackRecallEvent event) {
        FeedbackDetailPresenter presenter = (FeedbackDetailPresenter) getPresenter();
        String schedule_id = feedbackId;
        // Dereferences presenter, so a null presenter fails here before anything is launched.
        presenter.getClass();
        // feedbackId is "" rather than null before initView, so this check passes even then.
        Intrinsics.checkNotNullParameter(schedule_id, "schedule_id");
        DialogView dialog = (FeedbackDetailView) presenter.getView();
        if (dialog != null) {
            RxLifeScope scheduler = dialog.getLifeScope();
            if (scheduler != null) {
                // The coroutine gets the ticket id and the presenter and runs on
                // AdConstants.defaultContext inside the view's lifecycle scope.
                RxLifeScope.launch$default(scheduler, new RecallFeedbackCoroutine(schedule_id, presenter, null), AdConstants.defaultContext, null, null, 12);
            }
        }
    }


    /**
     * Only R.id.layout_urge inside a row is registered for child clicks, and its handler receives
     * this activity.
     */
    public FeedbackDetailActivity() {
        ScheduleProgressAdapter adapter = new ScheduleProgressAdapter(new ArrayList<>(), null, 0, 6);
        adapter.addChildClickViewIds(R.id.layout_urge);
        adapter.setOnItemChildClickListener(new FeedbackItemChildClickListener(this));
        feedbackAdapter = adapter;
        feedbackId = "";
    }

    @Override
    public void onBackPressed() {
        // -1 equals Activity.RESULT_OK; it is set before super.onBackPressed, so the result is
        // already in place if that call finishes the activity.
        setResult(-1);
        super.onBackPressed();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 55 reloads the ticket; other results are ignored here.
        if (requestCode == 55) {
            ((FeedbackDetailPresenter) getPresenter()).reqFeedbackDetail(feedbackId);
        }
    }

}
