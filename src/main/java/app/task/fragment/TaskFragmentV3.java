/*
 * Drives the task page. On every resume the presenter is asked to load activeness info, the daily
 * task list and the new-user task, and results come back through the TaskView callbacks
 * implemented here, which fill the binding's views, the task adapter and four reward slots. Each
 * slot is addressed by index 0 to 3 across parallel lazy lists of text views, icon views and mask
 * views, plus three resource lists, so all of them must keep the same order. A slot with status 1
 * gets a looping pulse animation whose current Animator is kept in the view's tag. resetView
 * clears that tag to end the loop.
 */
package app.task.fragment;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.gson.Gson;
import kotlin.LazyKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.badge.BadgeHelper;
import app.widget.StateViewFactory;
import ui.base.dialog.BaseFragment;
import app.ui.binding.RefreshPageBinding;
import app.data.model.ApiResult;
import app.storage.UserSession;
import app.data.model2.NewUserTaskData;
import app.data.model2.ReceiveUtils;
import app.data.model2.UserActivenessListData;
import app.data.model2.DailyTaskData;
import app.data.model2.TaskRewardData;
import app.data.model2.UserActivenessData;
import app.task.adapter.DailyTaskAdapter;
import app.task.view.TaskView;
import app.ui.state.view.PageHost;
import app.ui.state.view.PageViewHelper;
import app.ui.state.view.ViewType;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.android.youzhuan.base.widget.RoundedImageView;
import com.android.youzhuan.utils.LifecycleCountDownTimer;
import com.android.youzhuan.v2.dialog.task.ActivenessSuccessDialog;
import com.android.youzhuan.v2.dialog.task.TaskSuccessDialog;
import com.android.youzhuan.v2.fragment.task.TaskFragmentV3$startCountDown$1;
import com.android.youzhuan.v2.presenter.task.TaskPresenter;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 任务页面
 */
public final class TaskFragmentV3 extends BaseFragment implements PageViewHelper, TaskView {

    public static final int INITIAL_INDEX = 0;
    public final int requestCode = 567;
    public String taskPage = "task_page";

    /**
     * These three lists read views from the binding on the first getValue and keep them after
     * that, so they must not be read before createViewBinding has run. Entry i in each list
     * belongs to slot i.
     */
    public final Lazy activenessTextViews = LazyKt.lazy(new ActivenessTextViewsInit());
    public final Lazy activenessIcons = LazyKt.lazy(new ActivenessIconsInit());
    public final Lazy activenessMasks = LazyKt.lazy(new ActivenessMasksInit());
    /**
     * Indexed like the view lists above: position 0 is the 30 slot and position 3 is the 120 slot.
     */
    public final Lazy selectorIcons = LazyKt.lazy(SelectorIcons.INSTANCE);   // 活跃度图标选择器
    public final Lazy openedIcons = LazyKt.lazy(OpenedIcons.INSTANCE);       // 已打开图标
    public final Lazy enableTagIcons = LazyKt.lazy(EnableTagIcons.INSTANCE); // 活跃度tag

    /**
     * Built on the first getTaskAdapter call, which initView makes when it attaches the adapter to
     * the list.
     */
    public final Lazy taskAdapter = LazyKt.lazy(new TaskAdapterInit());
    /**
     * Only one timer is held at a time; onTaskDataLoaded cancels it before it replaces the timer
     * or hides the section.
     */
    public LifecycleCountDownTimer countDownTimer;

    @Override
    public BasePresenter createPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    public ViewBinding createViewBinding(LayoutInflater inflater) {
        // Inflated with no parent. The root itself must be a SmartRefreshLayout, because it is
        // cast further down.
        View root = inflater.inflate(R.layout.fragment_task_v3, null, false);
        // 依次查找布局中的控件，缺少任意一个时抛出异常
        int id;
        // Each lookup stores its ID in id before searching. A break out of this labeled block
        // therefore leaves id pointing at the first missing view, which the code after the block
        // reports.
        missingId:
        {
            id = R.id.btn_finish_all_task;
            TextView btnFinishAllTask = (TextView) root.findViewById(id);
            if (btnFinishAllTask == null) {
                break missingId;
            }
            id = R.id.iv_activeness_120;
            ImageView ivActiveness120 = (ImageView) root.findViewById(id);
            if (ivActiveness120 == null) {
                break missingId;
            }
            id = R.id.iv_activeness_120_mask;
            ImageView ivActiveness120Mask = (ImageView) root.findViewById(id);
            if (ivActiveness120Mask == null) {
                break missingId;
            }
            id = R.id.iv_activeness_30;
            ImageView ivActiveness30 = (ImageView) root.findViewById(id);
            if (ivActiveness30 == null) {
                break missingId;
            }
            id = R.id.iv_activeness_30_mask;
            ImageView ivActiveness30Mask = (ImageView) root.findViewById(id);
            if (ivActiveness30Mask == null) {
                break missingId;
            }
            id = R.id.iv_activeness_60;
            ImageView ivActiveness60 = (ImageView) root.findViewById(id);
            if (ivActiveness60 == null) {
                break missingId;
            }
            id = R.id.iv_activeness_60_mask;
            ImageView ivActiveness60Mask = (ImageView) root.findViewById(id);
            if (ivActiveness60Mask == null) {
                break missingId;
            }
            id = R.id.iv_activeness_90;
            ImageView ivActiveness90 = (ImageView) root.findViewById(id);
            if (ivActiveness90 == null) {
                break missingId;
            }
            id = R.id.iv_activeness_90_mask;
            ImageView ivActiveness90Mask = (ImageView) root.findViewById(id);
            if (ivActiveness90Mask == null) {
                break missingId;
            }
            id = R.id.iv_activeness_bg;
            AspectRatioImageView ivActivenessBg = (AspectRatioImageView) root.findViewById(id);
            if (ivActivenessBg == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            RoundedImageView ivAvatar = (RoundedImageView) root.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_avatar_frame;
            ImageView ivAvatarFrame = (ImageView) root.findViewById(id);
            if (ivAvatarFrame == null) {
                break missingId;
            }
            id = R.id.iv_bg_task_top;
            AspectRatioImageView ivBgTaskTop = (AspectRatioImageView) root.findViewById(id);
            if (ivBgTaskTop == null) {
                break missingId;
            }
            id = R.id.layer_points;
            ConstraintLayout layerPoints = (ConstraintLayout) root.findViewById(id);
            if (layerPoints == null) {
                break missingId;
            }
            id = R.id.layout_newuser_task;
            FrameLayout layoutNewuserTask = (FrameLayout) root.findViewById(id);
            if (layoutNewuserTask == null) {
                break missingId;
            }
            id = R.id.progress_task_activeness;
            ProgressBar progressTaskActiveness = (ProgressBar) root.findViewById(id);
            if (progressTaskActiveness == null) {
                break missingId;
            }
            // If the layout root is some other type, this cast throws ClassCastException rather
            // than the missing-view error.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) root;
            id = R.id.rv_task_list;
            RecyclerView rvTaskList = (RecyclerView) root.findViewById(id);
            if (rvTaskList == null) {
                break missingId;
            }
            id = R.id.tv_activeness0;
            TextView tvActiveness0 = (TextView) root.findViewById(id);
            if (tvActiveness0 == null) {
                break missingId;
            }
            id = R.id.tv_activeness120;
            TextView tvActiveness120 = (TextView) root.findViewById(id);
            if (tvActiveness120 == null) {
                break missingId;
            }
            id = R.id.tv_activeness30;
            TextView tvActiveness30 = (TextView) root.findViewById(id);
            if (tvActiveness30 == null) {
                break missingId;
            }
            id = R.id.tv_activeness60;
            TextView tvActiveness60 = (TextView) root.findViewById(id);
            if (tvActiveness60 == null) {
                break missingId;
            }
            id = R.id.tv_activeness90;
            TextView tvActiveness90 = (TextView) root.findViewById(id);
            if (tvActiveness90 == null) {
                break missingId;
            }
            id = R.id.tv_activeness_desc;
            TextView tvActivenessDesc = (TextView) root.findViewById(id);
            if (tvActivenessDesc == null) {
                break missingId;
            }
            id = R.id.tv_activeness_desc_title;
            TextView tvActivenessDescTitle = (TextView) root.findViewById(id);
            if (tvActivenessDescTitle == null) {
                break missingId;
            }
            id = R.id.tv_activeness_rule;
            ImageView tvActivenessRule = (ImageView) root.findViewById(id);
            if (tvActivenessRule == null) {
                break missingId;
            }
            id = R.id.tv_rest_time;
            AppCompatTextView tvRestTime = (AppCompatTextView) root.findViewById(id);
            if (tvRestTime == null) {
                break missingId;
            }
            id = R.id.tv_task_time_desc;
            TextView tvTaskTimeDesc = (TextView) root.findViewById(id);
            if (tvTaskTimeDesc == null) {
                break missingId;
            }
            id = R.id.tv_task_title;
            TextView tvTaskTitle = (TextView) root.findViewById(id);
            if (tvTaskTitle == null) {
                break missingId;
            }
            id = R.id.tv_task_user_points;
            TextView tvTaskUserPoints = (TextView) root.findViewById(id);
            if (tvTaskUserPoints == null) {
                break missingId;
            }
            id = R.id.tv_today_activeness;
            TextView tvTodayActiveness = (TextView) root.findViewById(id);
            if (tvTodayActiveness == null) {
                break missingId;
            }
            // The argument order must match the RefreshPageBinding constructor. Many arguments
            // share a type, such as the TextViews, so a reordering would swap views without any
            // error.
            return new RefreshPageBinding(refreshLayout, btnFinishAllTask, ivActiveness120,
                    ivActiveness120Mask, ivActiveness30, ivActiveness30Mask, ivActiveness60, ivActiveness60Mask,
                    ivActiveness90, ivActiveness90Mask, ivActivenessBg, ivAvatar, ivAvatarFrame,
                    ivBgTaskTop, layerPoints, layoutNewuserTask, progressTaskActiveness, refreshLayout,
                    rvTaskList, tvActiveness0, tvActiveness120, tvActiveness30, tvActiveness60,
                    tvActiveness90, tvActivenessDesc, tvActivenessDescTitle, tvActivenessRule, tvRestTime,
                    tvTaskTimeDesc, tvTaskTitle, tvTaskUserPoints, tvTodayActiveness);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        super.initView();

        ((RefreshPageBinding) getBinding()).listRefreshLayout.setOnRefreshListener(new TaskRefreshCallback(this));

        ((RefreshPageBinding) getBinding()).containerLayout.setOnClickListener(new NewUserTaskClickListener(this));
        ((RefreshPageBinding) getBinding()).contentLayout.setOnClickListener(new PointExchangeClickListener(this));
        // Both background images are bundled mipmaps loaded through Glide into the same view that
        // scopes each request.
        Glide.with(((RefreshPageBinding) getBinding()).posterImage).load(R.mipmap.bg_task_top).into(((RefreshPageBinding) getBinding()).posterImage);
        Glide.with(((RefreshPageBinding) getBinding()).thumbImage).load(R.mipmap.bg_task_activeness_shadow).into(((RefreshPageBinding) getBinding()).thumbImage);
        ((RefreshPageBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((RefreshPageBinding) getBinding()).recyclerView.setAdapter(getTaskAdapter());
    }


    @Override
    public void onResume() {
        // Reloads all three data sources each time the fragment resumes, so the page refreshes
        // whenever it returns to the foreground.
        super.onResume();

        ((TaskPresenter) getPresenter()).loadActivenessInfo();
        ((TaskPresenter) getPresenter()).loadTaskList();
        ((TaskPresenter) getPresenter()).loadNewUserTask();
    }

    @Override
    public View getErrorView() {
        // The error view and the no-network view each get their own listener class holding this
        // fragment.
        return StateViewFactory.createErrorView(getContext(), new TaskListClickListener(this), true, 20.0f);
    }

    @Override
    public View getNoNetworkView() {
        return StateViewFactory.createNoNetworkView(getContext(), new TaskListClickListener2(this), true, 20.0f);
    }

    @Override
    public View getEmptyView() {
        return StateViewFactory.createEmptyView(getContext(), "暂时没有新的任务哦", R.mipmap.img_empty_game_list, null, null, null, true, 60.0f, 0.0f, 312);
    }

    @Override
    public View getViewFor(ViewType state) {
        // Kotlin interface default bodies are reached from Java only through DefaultImpls, so
        // these three methods forward to it explicitly.
        return PageViewHelper.DefaultImpls.getViewFor(this, state);
    }

    @Override
    public void showState(ViewType type) {
        PageViewHelper.DefaultImpls.showState(this, type);
    }

    @Override
    public void initPage() {
        PageViewHelper.DefaultImpls.initPage(this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        SmartRefreshLayout refreshLayout = ((RefreshPageBinding) getBinding()).listRefreshLayout;
        // Fails fast with an exception if the binding field is null, so callers never receive
        // null.
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "mBinding.refreshLayout");
        return refreshLayout;
    }

    @Override
    public String getPageName() {
        return taskPage;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The page helper gets the same lazy adapter instance that the list uses.
        return getTaskAdapter();
    }

    @Override
    public void loadAvatars() {
        // Reads the current avatar and frame values from UserSession on each call and hands them
        // to Glide.
        Glide.with(((RefreshPageBinding) getBinding()).avatarImage).load(UserSession.getUserAvatar()).into(((RefreshPageBinding) getBinding()).avatarImage);
        Glide.with(((RefreshPageBinding) getBinding()).badgeImage).load(UserSession.getUserAvatarFrame()).into(((RefreshPageBinding) getBinding()).badgeImage);
    }

    @Override
    public void onTaskDataLoaded(ApiResult<NewUserTaskData> apiResult) {
        // Enabled only when the result is non-null, reports ok and carries data.
        final boolean isEnable = apiResult != null && apiResult.isOk() && apiResult.getData() != null;
        // 新用户任务全部完成后隐藏
        final boolean isCompleted = ReceiveUtils.isSuccess(apiResult != null ? apiResult.getData() != null ? apiResult.getData().getAdvanced_task() : null : null) &&
                ReceiveUtils.isSuccess(apiResult != null ? apiResult.getData() != null ? apiResult.getData().getSenior_task() : null : null) &&
                ReceiveUtils.isSuccess(apiResult != null ? apiResult.getData() != null ? apiResult.getData().getInitial_task() : null : null);

        // The section is hidden when the data is missing or when ReceiveUtils reports success for
        // all three of the advanced, senior and initial tasks. Hiding also cancels any running
        // countdown so it stops ticking for an invisible section.
        if (!isEnable || isCompleted) {
            // 关闭
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            ((RefreshPageBinding) getBinding()).containerLayout.setVisibility(View.GONE);
            return;
        }

        // 打开
        ((RefreshPageBinding) getBinding()).containerLayout.setVisibility(View.VISIBLE);
        // The countdown is multiplied by 1000 and so is treated as seconds: 90 becomes 90,000 ms.
        final long countdown = (apiResult != null ? apiResult.getData() != null ? apiResult.getData().getCountdown() : 0L : 0L) * 1000;

        // The old timer is cancelled before any replacement. With a countdown of 0 or less, the
        // section stays visible and no new timer starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countdown > 0) {
            countDownTimer = new TaskFragmentV3$startCountDown$1(this, countdown);  // 倒计时
            Intrinsics.checkNotNull(countDownTimer);
            // addObserver takes a LifecycleObserver, so the timer receives this fragment's
            // lifecycle events.
            getLifecycle().addObserver(countDownTimer);
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    @Override
    public void showTasks(List<DailyTaskData> tasks) {
        // A null list leaves the adapter and the one-key button as they were.
        if (tasks == null) {
            return;
        }

        // 提取所有可领取的任务 ID 列表
        List<DailyTaskData> readyTasks = new ArrayList<>();
        // Only status 1 counts as ready. For example, statuses [1, 0, 1] with IDs [5, 6, 7] give
        // allIds [5, 7], and an empty result disables the button.
        for (DailyTaskData dailyTaskData : tasks) {
            final int StatusPending = 1;
            if (dailyTaskData.getStatus() == StatusPending) {
                readyTasks.add(dailyTaskData);
            }
        }

        // 将所有可领取的任务 ID 列表转为 IntArray
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(readyTasks, 10));
        Iterator it = readyTasks.iterator();
        while (it.hasNext()) {
            arrayList.add(((DailyTaskData) it.next()).getTask_id());
        }
        // The click listener set below captures this array, so each call installs a new listener
        // holding a fresh array.
        final int[] allIds = CollectionsKt.toIntArray(arrayList);

        // 设置一键领取按钮
        ((RefreshPageBinding) getBinding()).titleText.setEnabled(!(allIds.length == 0));
        ((RefreshPageBinding) getBinding()).titleText.setOnClickListener(new OneKeyReceiveClickListener(this, allIds));

        // The adapter receives every task, not only the ready ones, as a mutable copy.
        getTaskAdapter().setList(CollectionsKt.toMutableList(tasks));
    }

    /**
     * Reloads only the task list and leaves the activeness info and the new-user section
     * untouched.
     */
    @Override
    public void refreshTaskList() {
        ((TaskPresenter) getPresenter()).loadTaskList();
    }

    @Override
    public void showActivenessSuccessDialog(int activeness, int index) {
        // The activeness value goes into the third constructor slot, and every other reward field
        // is zero.
        TaskRewardData taskRewardData = new TaskRewardData(0, 0, activeness, 0, 0);
        ActivenessSuccessDialog activenessDialog = new ActivenessSuccessDialog();
        Bundle bundle = new Bundle();
        // The reward reaches the dialog as a Gson JSON string under task_result, the same key that
        // showTaskSuccessDialog uses.
        bundle.putString("task_result", new Gson().toJson(taskRewardData));
        activenessDialog.setArguments(bundle);

        // The dialog is attached to the parent fragment manager.
        FragmentManager childFragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "parentFragmentManager");
        activenessDialog.show(childFragmentManager, "ActivenessSuccessDialog");
        // Badge data is refreshed right after each success dialog is shown.
        BadgeHelper.updateBadgeData(this, true, null);
    }

    @Override
    public void showTaskSuccessDialog(TaskRewardData taskResult) {
        TaskSuccessDialog.ResultType type = TaskSuccessDialog.ResultType.TYPE_TASK;
        Intrinsics.checkNotNullParameter(type, "type");
        TaskSuccessDialog dialog = new TaskSuccessDialog();
        Bundle bundle = new Bundle();
        // Unlike the activeness dialog, this one takes the caller's reward object, along with the
        // TYPE_TASK result type and index 0.
        bundle.putString("task_result", new Gson().toJson(taskResult));
        bundle.putSerializable("type", type);
        bundle.putInt("index", 0);
        dialog.setArguments(bundle);

        FragmentManager childFragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "parentFragmentManager");
        dialog.show(childFragmentManager, "TaskSuccessDialog");
        BadgeHelper.updateBadgeData(this, true, null);
    }

    @Override
    public void updateTaskInfo(UserActivenessListData activenessListData) {
        // A null payload leaves every view unchanged.
        if (activenessListData == null) {
            return;
        }
        List<String> helpContent = activenessListData.getHelp_content();
        // The help arrow appears only for a non-empty help list, and its click handler keeps this
        // payload.
        if (helpContent != null && !helpContent.isEmpty()) {
            // 可点箭头
            ((RefreshPageBinding) getBinding()).arrowImage.setVisibility(View.VISIBLE);
            ((RefreshPageBinding) getBinding()).arrowImage.setOnClickListener(new ActivenessDescClickListener(this, activenessListData));
        } else {
            // 隐藏箭头
            ((RefreshPageBinding) getBinding()).arrowImage.setVisibility(View.GONE);
        }

        ((RefreshPageBinding) getBinding()).descText.setText("积分: " + activenessListData.getIntegral());                                   // 积分
        ((RefreshPageBinding) getBinding()).footerText.setText("今日活跃度: " + activenessListData.getUser_active());                         // 活跃度
        ((RefreshPageBinding) getBinding()).subtitleText.setText(activenessListData.getTask_updated_at() != null ? activenessListData.getTask_updated_at() : ""); // 任务更新时间
        ((RefreshPageBinding) getBinding()).loadingBar.setProgress(Math.min(100, (activenessListData.getUser_active() * 100) / 120));        // 更新进度条

        // 更新活跃度图标
        List<UserActivenessData> activenessList = activenessListData.getList();
        // The progress bar set just above scales today's activeness against 120 using integer
        // division and caps it at 100. For example, 45 gives 4500 / 120 = 37, while 150 gives 125
        // and is capped to 100.
        if (activenessList != null) {
            // Only the first four entries update slots 0 to 3, and any extra entries are skipped.
            // If fewer than four arrive, the remaining slots keep whatever they showed before.
            int index = 0;
            for (Object item : activenessList) {
                // index turns negative only after int overflow, and in that case the Kotlin helper
                // throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                UserActivenessData userActivenessData = (UserActivenessData) item;
                if (index < 4) {
                    ((List<TextView>) activenessTextViews.getValue()).get(index).setText(String.valueOf(userActivenessData.getActive())); // 活跃度值
                    ((List<ImageView>) activenessIcons.getValue()).get(index).setOnClickListener(new ActivenessClickListener(userActivenessData, this, index));
                    ((List<ImageView>) activenessMasks.getValue()).get(index).setImageResource(0);                                                       // 清除遮罩图
                    // Each slot is reset before its status is applied. A slot that pulsed earlier
                    // therefore stops its loop and returns to scale 1 and rotation 0, even when
                    // its status has changed.
                    getActivenessIcons().get(index).clearAnimation();                                                                                   // 取消动画
                    resetView((View) getActivenessIcons().get(index), true);                                                                            // 重置视图
                    int taskState = userActivenessData.getStatus();
                    // Statuses 0 and 1 share the selector drawable and differ only in the selected
                    // flag. Status 2 swaps in the opened image without touching the flag. Any
                    // other status leaves the icon image as it was, with the mask already cleared.
                    if (taskState == 0) {
                        ((List<ImageView>) activenessIcons.getValue()).get(index).setImageResource(((Number) ((List) selectorIcons.getValue()).get(index)).intValue());
                        ((List<ImageView>) activenessIcons.getValue()).get(index).setSelected(false);                                                   // 普通图标
                    } else if (taskState == 2) {
                        ((List<ImageView>) activenessIcons.getValue()).get(index).setImageResource(((Number) ((List) openedIcons.getValue()).get(index)).intValue());
                    } else if (taskState == 1) {
                        ((List<ImageView>) activenessMasks.getValue()).get(index).setImageResource(((Number) ((List) enableTagIcons.getValue()).get(index)).intValue());
                        ((List<ImageView>) activenessIcons.getValue()).get(index).setImageResource(((Number) ((List) selectorIcons.getValue()).get(index)).intValue());
                        ((List<ImageView>) activenessIcons.getValue()).get(index).setSelected(true);                                                    // 选中的图标
                        // Only status 1 starts the looping pulse.
                        startPulseAnimation((View) getActivenessIcons().get(index));                                                           // 开始动画
                    }
                }
                index++;
            }
        }
    }

    /**
     * The first call builds the adapter along with its child-click setup.
     */
    public final DailyTaskAdapter getTaskAdapter() {
        return (DailyTaskAdapter) taskAdapter.getValue();
    }

    /**
     * Starts the first stage of the loop: a 500 ms delay, then 250 ms animating from 1.0 to 1.1,
     * then PulseRotateAnimator (900 ms of rotation), ScaleAnimator (250 ms back to 1.0) and
     * ScaleAnimatorEndListener, which calls this method again. One cycle lasts 500 + 250 + 900 +
     * 250 = 1900 ms. Calling resetView first ends any loop already running on the view.
     */
    public final void startPulseAnimation(View view) {
        resetView(view, true);
        final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.1f);
        // The tag holds whichever stage is currently running, and each stage checks that it is
        // non-null before starting the next one.
        view.setTag(scaleAnimator);
        scaleAnimator.setDuration(250);
        scaleAnimator.setStartDelay(500);
        scaleAnimator.addUpdateListener(new ScaleUpdateListener(view)); // 放大
        scaleAnimator.addListener(new PulseRotateAnimator(view, this));
        scaleAnimator.start();
    }

    /**
     * Cancels the Animator kept in the view's tag, if there is one, and can also restore the
     * view's scale and rotation.
     */
    public final void resetView(View view, boolean resetScale) {
        Object tag = view.getTag();
        if (tag instanceof Animator) {
            // The tag is cleared before cancel because cancel fires onAnimationEnd on the stage
            // listeners, and they stop only when they see a null tag. In the reverse order, the
            // loop would start again.
            view.setTag(null);
            ((Animator) tag).cancel();
        }
        // With resetScale false, only the animation stops, and the view keeps its current scale
        // and rotation.
        if (resetScale) {
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setRotation(0f);
        }
    }

    public final List<ImageView> getActivenessIcons() {
        return (List) activenessIcons.getValue();
    }

    /**
     * The inner lazy initializers use this static accessor to reach the binding.
     */
    public static final RefreshPageBinding getBinding(TaskFragmentV3 taskFragment) {
        return (RefreshPageBinding) taskFragment.getBinding();
    }

    /**
     * Builds the slot text views in slot order 0 to 3, on the first access of activenessTextViews.
     */
    private final class ActivenessTextViewsInit
            extends Lambda<List<TextView>>
            implements Function0<List<TextView>> {

        ActivenessTextViewsInit() {
            super(0);
        }

        @Override
        public List<TextView> invoke() {
            return CollectionsKt.listOf(
                    new TextView[]{
                            getBinding(TaskFragmentV3.this).priceText,
                            getBinding(TaskFragmentV3.this).countText,
                            getBinding(TaskFragmentV3.this).dateText,
                            getBinding(TaskFragmentV3.this).nameText,
                    }
            );
        }
    }

    /**
     * Lists the icon views in slot order, which must line up with the three resource lists and
     * with the mask list.
     */
    private final class ActivenessIconsInit
            extends Lambda<List<ImageView>>
            implements Function0<List<ImageView>> {

        ActivenessIconsInit() {
            super(0);
        }

        @Override
        public List<ImageView> invoke() {
            return CollectionsKt.listOf(
                    new ImageView[]{
                            getBinding(TaskFragmentV3.this).shareImage,  // 活跃度30
                            getBinding(TaskFragmentV3.this).moreImage,   // 活跃度60
                            getBinding(TaskFragmentV3.this).coverImage,  // 活跃度90
                            getBinding(TaskFragmentV3.this).backImage    // 活跃度120
                    }
            );
        }
    }

    /**
     * Lists the mask views, which get the status-1 tag image or are cleared with resource 0.
     */
    private final class ActivenessMasksInit
            extends Lambda<List<ImageView>>
            implements Function0<List<ImageView>> {

        ActivenessMasksInit() {
            super(0);
        }

        @Override
        public List<ImageView> invoke() {
            return CollectionsKt.listOf(
                    new ImageView[]{
                            getBinding(TaskFragmentV3.this).closeImage,      // 活跃度30
                            getBinding(TaskFragmentV3.this).favoriteImage,   // 活跃度60
                            getBinding(TaskFragmentV3.this).playImage,       // 活跃度90
                            getBinding(TaskFragmentV3.this).searchImage,     // 活跃度120
                    }
            );
        }
    }

    /**
     * Builds the task adapter with an empty list, which showTasks fills later.
     */
    private final class TaskAdapterInit
            extends Lambda<DailyTaskAdapter>
            implements Function0<DailyTaskAdapter> {

        TaskAdapterInit() {
            super(0);
        }

        @Override
        public DailyTaskAdapter invoke() {
            final DailyTaskAdapter adapter = new DailyTaskAdapter(new ArrayList());
            // Clicks on these two child views go to TaskItemClickListener, which receives both the
            // adapter and this fragment.
            adapter.addChildClickViewIds(R.id.btn_finish_task, R.id.iv_task_more);
            adapter.setOnItemChildClickListener(new TaskItemClickListener(adapter, TaskFragmentV3.this));
            return adapter;
        }
    }
}
