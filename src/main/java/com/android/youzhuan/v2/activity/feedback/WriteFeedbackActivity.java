/*
 * Drives the page where a user writes feedback about a game. initView parses the game detail from
 * the "game_data" intent extra and wires the text watchers, the two lists and the click handlers.
 * It then shows loading and launches the rules coroutine. showDetail takes the loaded rules and
 * switches the form between an unbound layout (account input plus upload items) and a bound layout
 * (bound account plus data-type choices). validateInput reads that visibility to decide which
 * fields are required, and both the submit button's enabled state and the submit handler rely on
 * it. Submission collects finished image URLs and form values and launches submitFeedback;
 * dismissDialog moves to the success page, while showMessage toasts and goes back.
 */
package com.android.youzhuan.v2.activity.feedback;

import app.sync.util.CommonUtils;
import app.task.serial.AppContext;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLifeScope;
import com.zw.youpai.R;
import app.ui.activitystack.AfterTextChangedWatcher;
import app.ui.activitystack.ClickUtils;
import ui.base.dialog.DialogView;
import com.zw.youpai.data.event.SubmitStatusEvent;
import app.data.model2.BindData;
import app.data.model2.BindInfoData;
import app.data.model2.FeedbackTemplateData;
import app.data.model2.GameDetailData;
import app.data.model2.ScheduleInfoData;
import app.data.model2.UpdateInfoData;
import app.data.model2.UploadImageListItem;
import com.zw.youpai.databinding.ActivityWriteFeedbackBinding;
import app.ui.binding.TitleBarBinding;
import com.app.core.http.RequestErrorHandler;
import com.zw.youpai.ui.activity.feedback.BackClickListener;
import com.zw.youpai.ui.activity.feedback.UpdateTypeCheckedListener;
import app.feedback.upload.DataTypeSelectionAdapter;
import app.feedback.upload.UploadListAdapter;
import app.feedback.upload.UploadedImage;
import app.feedback.coroutine.FeedbackRulesCoroutine;
import app.feedback.coroutine.SubmitFeedbackKt;
import app.feedback.coroutine.WriteFeedbackAction;
import app.ui.state.page.PageActionView;
import app.cyratra.utils.PostHelper;
import app.cyratra.utils.RankTextUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.android.youzhuan.v2.presenter.feedback.WriteFeedbackPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 填写反馈页面
 */
public final class WriteFeedbackActivity extends BaseActivity implements PageActionView {

    /**
     * Delegate for the image-upload adapter, built from
     * WriteFeedbackActivity$UploadAdapterFactory; read it only through getUploadAdapter so the
     * cast stays in one place.
     */
    public final Lazy uploadAdapter$delegate;

    /**
     * Delegate for the data-type selection adapter; its factory also attaches a checked listener
     * bound to this activity.
     */
    public final Lazy updateTypeAdapter$delegate;

    /**
     * Rules last passed to showDetail, and null before that. The submit handler guards every read,
     * so it sends a null issue type and null bind-info fields if no rules were loaded.
     */
    public FeedbackTemplateData feedbackData;

    public WriteFeedbackActivity() {
        uploadAdapter$delegate = AppContext.lazy(WriteFeedbackActivity$UploadAdapterFactory.INSTANCE);

        updateTypeAdapter$delegate = AppContext.lazy(new UpdateTypeAdapterFactory());
    }

    @Override
    public ViewBinding createViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_write_feedback, null, false);
        // id is set before each lookup, so when one fails, the break leaves id naming that exact
        // view for the exception message below.
        int id;
        missingId:
        {
            id = R.id.et_append_info;
            EditText etAppendInfo = root.findViewById(id);
            if (etAppendInfo == null) {
                break missingId;
            }
            id = R.id.et_game_account;
            EditText etGameAccount = root.findViewById(id);
            if (etGameAccount == null) {
                break missingId;
            }
            id = R.id.layout_account_input;
            ConstraintLayout layoutAccountInput = root.findViewById(id);
            if (layoutAccountInput == null) {
                break missingId;
            }
            id = R.id.layout_select_data_type;
            ConstraintLayout layoutSelectDataType = root.findViewById(id);
            if (layoutSelectDataType == null) {
                break missingId;
            }
            id = R.id.layout_title_bar;
            View titleBarView = root.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // The title bar view is wrapped in its own TitleBarBinding, so code reaches its back
            // button and title through binding.layoutTitleBar.
            TitleBarBinding layoutTitleBar = TitleBarBinding.bind(titleBarView);
            id = R.id.layout_top;
            ConstraintLayout layoutTop = root.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }
            id = R.id.rv_update_type;
            RecyclerView rvUpdateType = root.findViewById(id);
            if (rvUpdateType == null) {
                break missingId;
            }
            id = R.id.rv_upload_img;
            RecyclerView rvUploadImg = root.findViewById(id);
            if (rvUploadImg == null) {
                break missingId;
            }
            id = R.id.tv_account;
            TextView tvAccount = root.findViewById(id);
            if (tvAccount == null) {
                break missingId;
            }
            id = R.id.tv_append_info;
            TextView tvAppendInfo = root.findViewById(id);
            if (tvAppendInfo == null) {
                break missingId;
            }
            id = R.id.tv_append_info_count;
            TextView tvAppendInfoCount = root.findViewById(id);
            if (tvAppendInfoCount == null) {
                break missingId;
            }
            id = R.id.tv_choice_title;
            TextView tvChoiceTitle = root.findViewById(id);
            if (tvChoiceTitle == null) {
                break missingId;
            }
            id = R.id.tv_feedback_desc;
            TextView tvFeedbackDesc = root.findViewById(id);
            if (tvFeedbackDesc == null) {
                break missingId;
            }
            id = R.id.tv_feedback_type;
            TextView tvFeedbackType = root.findViewById(id);
            if (tvFeedbackType == null) {
                break missingId;
            }
            id = R.id.tv_feedback_warning;
            TextView tvFeedbackWarning = root.findViewById(id);
            if (tvFeedbackWarning == null) {
                break missingId;
            }
            id = R.id.tv_find_account;
            TextView tvFindAccount = root.findViewById(id);
            if (tvFindAccount == null) {
                break missingId;
            }
            id = R.id.tv_game_name;
            TextView tvGameName = root.findViewById(id);
            if (tvGameName == null) {
                break missingId;
            }
            id = R.id.tv_goto_customer_service;
            TextView tvGotoCustomerService = root.findViewById(id);
            if (tvGotoCustomerService == null) {
                break missingId;
            }
            id = R.id.tv_necessary;
            TextView tvNecessary = root.findViewById(id);
            if (tvNecessary == null) {
                break missingId;
            }
            id = R.id.tv_submit;
            TextView tvSubmit = root.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }
            id = R.id.tv_update_type_necessary;
            TextView tvUpdateTypeNecessary = root.findViewById(id);
            if (tvUpdateTypeNecessary == null) {
                break missingId;
            }
            // Reached only when every lookup found its view. The root cast assumes the layout's
            // top element is a ConstraintLayout, and the argument order must match the binding's
            // constructor.
            return new ActivityWriteFeedbackBinding((ConstraintLayout) root,
                    etAppendInfo, etGameAccount, layoutAccountInput, layoutSelectDataType, layoutTitleBar,
                    layoutTop, rvUpdateType, rvUploadImg, tvAccount, tvAppendInfo,
                    tvAppendInfoCount, tvChoiceTitle, tvFeedbackDesc, tvFeedbackType, tvFeedbackWarning,
                    tvFindAccount, tvGameName, tvGotoCustomerService, tvNecessary, tvSubmit,
                    tvUpdateTypeNecessary);
        }
        // 缺少必需的控件
        String resourceName = root.getResources().getResourceName(id);
        // The message carries the full resource name of the first missing view, for example one
        // ending in ":id/tv_submit".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter keeps this activity as its view; initView and the submit handler cast
        // getPresenter back to WriteFeedbackPresenter, so these types must stay in step.
        return new WriteFeedbackPresenter(this);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return "write_feedback";
    }

    public final UploadListAdapter getUploadAdapter() {
        // The cast holds because the delegate is fed by
        // WriteFeedbackActivity$UploadAdapterFactory, which returns an UploadListAdapter.
        return (UploadListAdapter) uploadAdapter$delegate.getValue();
    }

    public final DataTypeSelectionAdapter getUpdateTypeAdapter() {
        return (DataTypeSelectionAdapter) updateTypeAdapter$delegate.getValue();
    }

    @Override
    public void initView() {
        // 获取游戏数据
        Gson gson = new Gson();
        // If the extra is absent, stringExtra is null and Gson returns null, so gameData may be
        // null from here on; the customer-service handler checks for that.
        String stringExtra = getIntent().getStringExtra("game_data");
        GameDetailData gameData = gson.fromJson(stringExtra, GameDetailData.class);

        // 设置工具栏
        ActivityWriteFeedbackBinding binding = (ActivityWriteFeedbackBinding) getBinding();
        binding.layoutTitleBar.layoutBack.setOnClickListener(new BackClickListener(this));
        binding.layoutTitleBar.tvTitle.setText("问题反馈");

        // 设置找回帐号链接样式
        TextView tvFindAccount = binding.tvFindAccount;
        // Reapplies the layout's own text with underline styling; the wording itself is unchanged.
        tvFindAccount.setText(RankTextUtils.underline(tvFindAccount.getText().toString()));

        // 设置追加信息输入监听
        EditText etAppendInfo = binding.etAppendInfo;
        // Each change to the additional-info text refreshes the "n/200" counter.
        etAppendInfo.addTextChangedListener(new AfterTextChangedWatcher(new WriteFeedbackActivity$CharCountListener(binding)));

        // 设置游戏账号输入监听
        EditText etGameAccount = binding.etGameAccount;
        // Any edit to the account field re-runs validation, so the submit button tracks whether
        // the account is filled in.
        etGameAccount.addTextChangedListener(
            new AfterTextChangedWatcher(new GameAccountWatcher())
        );

        // 设置图片上传适配器
        RecyclerView rvUploadImg = binding.rvUploadImg;
        rvUploadImg.setLayoutManager(new LinearLayoutManager(getContext()));
        // This first call to getUploadAdapter creates the adapter with no data; showDetail fills
        // it later in the unbound layout.
        rvUploadImg.setAdapter(getUploadAdapter());

        // 设置修改数据类型适配器
        RecyclerView rvUpdateType = binding.rvUpdateType;
        rvUpdateType.setLayoutManager(new LinearLayoutManager(getContext()));
        rvUpdateType.setAdapter(getUpdateTypeAdapter());

        // 设置客服链接样式
        TextView tvGotoCustomerService = binding.tvGotoCustomerService;
        tvGotoCustomerService.setText(RankTextUtils.underline(tvGotoCustomerService.getText().toString()));

        // 客服点击
        TextView tvGotoCustomerService2 = binding.tvGotoCustomerService;
        // The handler keeps the gameData parsed above, so the game title and period it sends come
        // from the intent extra.
        ClickUtils.setDebouncedClickListener(tvGotoCustomerService2, new ShareInfoClickListener(gameData));

        // 提交按钮
        TextView tvSubmit = binding.tvSubmit;
        // The submit handler repeats the same validation as the button state before it sends
        // anything.
        ClickUtils.setDebouncedClickListener(tvSubmit, new SubmitClickListener(gameData));

        // 显示加载状态
        showLoading();

        // 加载反馈规则
        WriteFeedbackPresenter presenter = (WriteFeedbackPresenter) getPresenter();
        // Rules are requested only when the presenter has a view with a life scope; otherwise
        // nothing is launched.
        DialogView view = (PageActionView) presenter.getView();
        if (view != null) {
            RxLifeScope scheduler = view.getLifeScope();
            if (scheduler != null) {
                // Runs FeedbackRulesCoroutine with the game data and presenter inside the view's
                // life scope. RequestErrorHandler handles request errors, and a
                // WriteFeedbackAction built on the presenter is passed alongside.
                RxLifeScope.launch$default(scheduler,
                        new FeedbackRulesCoroutine(gameData, presenter, null),
                        RequestErrorHandler.INSTANCE, null,
                        new WriteFeedbackAction(presenter), 4);
            }
        }
    }

    /**
     * 游戏账号监听器
     */
    class GameAccountWatcher extends Lambda<Unit> implements Function1<String, Unit> {

        @Override
        public Unit invoke(String it) {
            // Passes null because updateSubmitStatus ignores its event argument.
            updateSubmitStatus(null);
            return Unit.INSTANCE;
        }

        public GameAccountWatcher() {
            super(1);
        }
    }

    /**
     * 更新提交按钮状态。
     *
     * @param _unused 触发更新的事件，未使用
     */
    @Subscribe
    public final void updateSubmitStatus(SubmitStatusEvent _unused) {
        // The enabled state is recomputed from scratch on every call, so it reflects the current
        // visibility, account text, checked types and upload lists together.
        ActivityWriteFeedbackBinding binding = (ActivityWriteFeedbackBinding) getBinding();
        // Mask 1 forces the toast flag off, so this check never shows a toast.
        boolean isValid = validateInput(this, false, 1);
        binding.tvSubmit.setEnabled(isValid);
    }

    /**
     * 验证输入
     */
    public static boolean validateInput(WriteFeedbackActivity context, boolean c, int mask) {
        // When bit 0 of mask is set, c is overridden to false; for example, c true with mask 1
        // still runs silently. A toast appears only when bit 0 is clear and c is true.
        if ((mask & 1) != 0)
            c = false;

        ActivityWriteFeedbackBinding binding = (ActivityWriteFeedbackBinding) context.getBinding();

        // 验证游戏账号
        View layoutAccountInput = binding.layoutAccountInput;
        // An account is required only while its input is visible, which showDetail sets for the
        // unbound case; before showDetail runs, the layout's own visibility decides.
        if (layoutAccountInput.getVisibility() == View.VISIBLE) {
            EditText etGameAccount = binding.etGameAccount;
            String text = etGameAccount.getText().toString();

            if (text.length() == 0) {
                if (c) {
                    CommonUtils.showToast("请输入游戏帐号");
                }
                return false;
            }
        }

        // 验证选择数据类型（仅绑定情况需要）
        View layoutSelectDataType = binding.layoutSelectDataType;
        // Likewise, at least one checked type is required only while the selection block is
        // visible, which is the bound layout.
        if (layoutSelectDataType.getVisibility() == View.VISIBLE) {
            List<BindData> checkedItems = context.getUpdateTypeAdapter().getCheckedItems();
            if (checkedItems.isEmpty()) {
                if (c) {
                    CommonUtils.showToast("请至少选择一项问题");
                }
                return false;
            }
        }

        // 检查必填的图片项是否已上传
        List<UploadImageListItem> uploadItems = context.getUploadAdapter().getData();
        for (UploadImageListItem item : uploadItems) {
            Collection<?> uploadedList = item.getUploadedImage();
            // A non-empty list counts as provided whatever the uploading or failed flags of its
            // images are.
            if (uploadedList == null || uploadedList.isEmpty()) {
                // Boolean.TRUE.equals treats a null is_required as optional. For example, with A
                // (required, empty) and B (optional, empty) the result is false at A; if A holds
                // one image, B is passed over and the result is true.
                if (Boolean.TRUE.equals(item.is_required())) {
                    if (c) {
                        CommonUtils.showToast("请提供" + item.getTitle());
                    }
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 展示游戏详情和绑定信息。
     *
     * @param data 游戏详情
     * @param config 反馈规则
     */
    @Override
    public void showDetail(GameDetailData data, FeedbackTemplateData config) {
        // Null rules leave both the form and feedbackData unchanged.
        if (config == null) {
            return;
        }

        // Stored before the views are updated, so the choice-title lookup below and the submit
        // handler read these rules.
        feedbackData = config;

        ActivityWriteFeedbackBinding binding = (ActivityWriteFeedbackBinding) getBinding();

        // 帮助中心
        TextView tvFindAccount = binding.tvFindAccount;
        // The help link keeps this config and opens its help URL on tap.
        ClickUtils.setDebouncedClickListener(tvFindAccount, new OpenHelpClickListener(config));

        // 游戏名称
        binding.tvGameName.setText("游戏名称: " +
            (data.getSchedule_info() != null && data.getSchedule_info().getGame_title() != null
                ? data.getSchedule_info().getGame_title() : ""));

        // 当前绑定帐号
        binding.tvAccount.setText("当前绑定帐号: " +
            (config.getIssue_game_bind_info() != null && config.getIssue_game_bind_info().getGame_username() != null
                ? config.getIssue_game_bind_info().getGame_username() : "") + " " +
            (config.getIssue_game_bind_info() != null && config.getIssue_game_bind_info().getGame_userid() != null
                ? config.getIssue_game_bind_info().getGame_userid() : ""));

        List newData;
        // false selects the unbound layout. Here 0 is View.VISIBLE and 8 is View.GONE, and these
        // visibilities decide what validateInput requires.
        if (!config.isBind()) {
            // 未绑定情况
            binding.tvFeedbackType.setText(config.getBindInfo() != null && config.getBindInfo().getName() != null
                ? config.getBindInfo().getName() : "");

            // 显示游戏账号输入
            View layoutAccountInput = binding.layoutAccountInput;
            // A visible account input makes validateInput require account text.
            layoutAccountInput.setVisibility(0);

            // 隐藏绑定帐号信息和修改数据类型选择
            binding.tvAccount.setVisibility(8);
            binding.tvFeedbackWarning.setVisibility(8);

            View layoutSelectDataType = binding.layoutSelectDataType;
            // A hidden type selection drops the checked-type requirement.
            layoutSelectDataType.setVisibility(8);

            // 设置绑定数据
            UploadListAdapter adapter = getUploadAdapter();
            BindInfoData bindInfo = config.getBindInfo();
            // Copies the bind values into a mutable list; the result is null when the bind info or
            // its values are missing.
            newData = bindInfo != null && bindInfo.getValues() != null ? CollectionsKt.toMutableList(bindInfo.getValues()) : null;
            // Replaces the upload items; the type adapter is not touched in this branch.
            adapter.setList(newData);
        } else {
            // 已绑定情况
            binding.tvFeedbackType.setText(config.getUpdateInfo() != null && config.getUpdateInfo().getName() != null
                ? config.getUpdateInfo().getName() : "");

            // 隐藏游戏账号输入
            View layoutAccountInput = binding.layoutAccountInput;
            // A hidden account input means validateInput no longer asks for account text.
            layoutAccountInput.setVisibility(8);

            // 显示绑定帐号信息和修改数据类型选择
            binding.tvAccount.setVisibility(0);
            binding.tvFeedbackWarning.setVisibility(0);

            View layoutSelectDataType = binding.layoutSelectDataType;
            // A visible type selection makes at least one checked type required.
            layoutSelectDataType.setVisibility(0);

            // 显示选择标题
            if (feedbackData != null) {
                UpdateInfoData updateInfo = feedbackData.getUpdateInfo();
                if (updateInfo != null) {
                    String choiceTitle = updateInfo.getChoice_title();
                    if (choiceTitle != null) {
                        binding.tvChoiceTitle.setText(choiceTitle);
                    }
                }
            }

            // 设置修改数据类型
            DataTypeSelectionAdapter adapter = getUpdateTypeAdapter();
            UpdateInfoData updateInfo2 = config.getUpdateInfo();
            // Replaces the selection list with a mutable copy of the update values, or with null;
            // the upload adapter is not touched in this branch.
            newData = updateInfo2 != null && updateInfo2.getValues() != null ? CollectionsKt.toMutableList(updateInfo2.getValues()) : null;
            adapter.setList(newData);
        }
    }

    /**
     * 跳转到反馈成功页面并结束当前页面。
     */
    @Override
    public void dismissDialog() {
        Context ctx = getContext();
        // Starts FeedbackSuccessActivity, then finishes so that going back from the success page
        // skips the filled form.
        ctx.startActivity(CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(FeedbackSuccessActivity.class)));
        finish();
    }

    /**
     * 展示错误信息并返回上一页。
     *
     * @param msg 错误信息
     */
    @Override
    public void showMessage(String msg) {
        CommonUtils.showToast(msg);
        // The toast is shown first, then back navigation is triggered to leave the form.
        onBackPressed();
    }

    /**
     * 帮助链接点击
     */
    class OpenHelpClickListener extends Lambda<Unit> implements Function1<View, Unit> {

        private final FeedbackTemplateData config;

        @Override
        public Unit invoke(View it) {
            // Opens the rules' help URL in WebViewActivity using the activity context.
            WebViewActivity.Launcher.start(getContext(), config.getHelpUrl());
            return Unit.INSTANCE;
        }

        public OpenHelpClickListener(FeedbackTemplateData fo) {
            super(1);
            config = fo;
        }
    }

    /**
     * 联系客服点击
     */
    class ShareInfoClickListener extends Lambda<Unit> implements Function1<View, Unit> {

        private final GameDetailData gameData;

        @Override
        public Unit invoke(View it) {
            Context ctx = getContext();

            String gameTitle = "";
            if (gameData != null && gameData.getSchedule_info() != null
                    && gameData.getSchedule_info().getGame_title() != null) {
                gameTitle = gameData.getSchedule_info().getGame_title();
            }
            // With schedule info present, the game period is converted with String.valueOf;
            // without it, an empty string is sent.
            String gameSerialStr = gameData != null && gameData.getSchedule_info() != null
                ? String.valueOf(gameData.getSchedule_info().getGame_serial()) : "";

            // Two labelled entries, game name and game period, built from the values above.
            Pair[] pairs = {
                new Pair<>("游戏名称", gameTitle),
                new Pair<>("游戏期数", gameSerialStr)
            };
            // Hands the labelled values and the context to PostHelper.postRequest.
            PostHelper.postRequest(ctx, MapsKt.mapOf(pairs));
            return Unit.INSTANCE;
        }

        public ShareInfoClickListener(GameDetailData gameDetailData) {
            super(1);
            gameData = gameDetailData;
        }
    }

    /**
     * 提交按钮点击
     */
    class SubmitClickListener extends Lambda<Unit> implements Function1<View, Unit> {

        private final GameDetailData gameData;

        @Override
        public Unit invoke(View it) {
            WriteFeedbackActivity activity = WriteFeedbackActivity.this;
            GameDetailData gameDetailData = gameData;

            // Same silent check as the button state; on failure the handler returns without
            // submitting.
            if (!WriteFeedbackActivity.validateInput(activity, false, 1)) {
                return Unit.INSTANCE;
            }

            // Collect the URLs of images that finished uploading
            List<String> allUploadedUrls = new ArrayList<>();
            List<UploadImageListItem> items = activity.getUploadAdapter().getData();

            // Only images with neither uploading nor failed set contribute URLs. An item with one
            // finished and one failed image adds one URL, and all items' URLs are flattened in
            // item order.
            for (UploadImageListItem item : items) {
                Iterable<UploadedImage> uploaded = item.getUploadedImage();
                List<UploadedImage> onlineImages = new ArrayList<>();
                for (UploadedImage img : uploaded) {
                    if (!img.uploading && !img.failed) {
                        onlineImages.add(img);
                    }
                }
                List<String> imgUrls = new ArrayList<>();
                for (UploadedImage img : onlineImages) {
                    imgUrls.add(img.url);
                }
                CollectionsKt.addAll(allUploadedUrls, imgUrls);
            }

            // Build submission data
            ActivityWriteFeedbackBinding binding = (ActivityWriteFeedbackBinding) activity.getBinding();
            // Form values are read at tap time, so later edits do not affect this submission; the
            // additional-info text may be empty.
            String appendInfo = binding.etAppendInfo.getText().toString();
            // Checked types are read in either layout, and their ids become issueIds.
            List<BindData> selectedDataTypes = activity.getUpdateTypeAdapter().getCheckedItems();
            String gameAccount = binding.etGameAccount.getText().toString();

            WriteFeedbackPresenter presenter = (WriteFeedbackPresenter) activity.getPresenter();

            // Get ad_id from gameData
            String adId = gameDetailData != null && gameDetailData.getAd_id() != null ? gameDetailData.getAd_id().toString() : null;

            // issueType is null when no rules have reached showDetail yet.
            String issueType = activity.feedbackData != null && activity.feedbackData.issueType() != null ? activity.feedbackData.issueType().toString() : null;

            ArrayList<Integer> issueIdsList = new ArrayList<>();
            for (BindData item2 : selectedDataTypes) {
                issueIdsList.add(item2.getId());
            }
            // Converts the ids to an int array, keeping the order getCheckedItems returned.
            int[] issueIds = CollectionsKt.toIntArray(issueIdsList);

            // These bind fields come from the loaded rules, while gameAccount carries the typed
            // account text separately.
            String gameUserId = activity.feedbackData != null && activity.feedbackData.getIssue_game_bind_info() != null ? activity.feedbackData.getIssue_game_bind_info().getGame_userid() : null;
            String gameUsername = activity.feedbackData != null && activity.feedbackData.getIssue_game_bind_info() != null ? activity.feedbackData.getIssue_game_bind_info().getGame_username() : null;
            String gameServerId = activity.feedbackData != null && activity.feedbackData.getIssue_game_bind_info() != null ? activity.feedbackData.getIssue_game_bind_info().getGame_server_id() : null;

            DialogView view = (PageActionView) presenter.getView();
            if (view != null) {
                RxLifeScope scheduler = view.getLifeScope();
                if (scheduler != null) {
                    // Launches submitFeedback with every captured value in the view's life scope,
                    // with RequestErrorHandler for errors; if the view or scope is null, nothing
                    // is sent.
                    RxLifeScope.launch$default(scheduler,
                            (scope, continuation) -> SubmitFeedbackKt.submitFeedback(adId,
                                issueType,
                                appendInfo,
                                issueIds,
                                allUploadedUrls,
                                gameUsername,
                                gameAccount,
                                gameUserId,
                                gameServerId,
                                presenter,
                                continuation),
                            RequestErrorHandler.INSTANCE, null, null, 12);
                }
            }

            return Unit.INSTANCE;
        }

        public SubmitClickListener(GameDetailData gameDetailData) {
            super(1);
            gameData = gameDetailData;
        }
    }

    class UpdateTypeAdapterFactory extends Lambda<DataTypeSelectionAdapter> implements Function0<DataTypeSelectionAdapter> {

        @Override
        public DataTypeSelectionAdapter invoke() {
            // Starts with null data; showDetail fills it in the bound layout.
            DataTypeSelectionAdapter adapter = new DataTypeSelectionAdapter(null);
            // Attaches an UpdateTypeCheckedListener built on this activity, so selection changes
            // are reported back to the page.
            adapter.setCheckedListener(new UpdateTypeCheckedListener(WriteFeedbackActivity.this));
            return adapter;
        }

        public UpdateTypeAdapterFactory() {
            super(0);
        }
    }
}
