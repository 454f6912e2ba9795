/*
 * Drives the new-user task page: it inflates the page binding, loads the task list and the award
 * log through the presenter, and fills three task-group cards with up to three sub-tasks each. A
 * page-wide deadline timer and a browse timer run as lifecycle observers, and each is cancelled
 * and unregistered before a replacement starts. The browse sub-task counts toward a fixed 180000
 * ms goal measured against BaseConfig.getBrowseAppTime(). refreshBrowseState acts only once that
 * goal is met, either reporting browse time or reloading the list. The browsing and firstResume
 * flags let onResume recheck the goal when the user returns.
 */
package com.android.youzhuan.v2.activity.task;

import config.store.BaseConfig;
import ui.base.dialog.BaseView;
import app.ui.activitystack.ClickUtils;
import com.app.core.common.util.LogUtils;
import app.ui.binding.NewUserTaskBinding;
import app.ui.binding.ScrollContentBinding;
import app.ui.binding.TaskItemBinding;
import app.data.model2.NewUserLogData;
import app.data.model2.NewUserTask;
import app.data.model2.NewUserTaskData;
import app.data.model2.NewUserTaskGroup;
import app.newuser.guide.NewUserTaskGuide;
import app.project.main.net.RequestHandler;
import app.project.main.ui.activity.task.AwardItemClickListener;
import app.project.main.ui.activity.task.BannerAdData;
import app.task.listener.BrowseTimeStartListener;
import app.task.listener.NewUserBackListener;
import app.project.main.ui.activity.task.TaskItemClickListener;
import app.task.adapter.AvatarFrameAdapter;
import app.project.main.ui.request.task.BrowseTimeCallback;
import app.project.main.ui.request.task.NewUserLogListCallback;
import app.task.coroutine.NewUserLogListCoroutine;
import app.task.coroutine.NewUserReceiveCoroutine;
import app.project.main.ui.request.task.ReceiveAwardCallback;
import app.task.coroutine.RecordBrowseTimeCoroutine;
import app.project.main.ui.view.task.NewUserTaskView;
import app.cyratra.utils.CountdownState;
import app.cyratra.utils.RankTextUtils;
import kotlin.LazyKt;
import com.rxjava.rxlife.RxLifeScope;
import app.sync.util.CommonUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.android.youzhuan.utils.BrowserCountDownTimer;
import com.android.youzhuan.utils.LifecycleCountDownTimer;
import com.android.youzhuan.v2.presenter.task.NewUserTaskPresenter;
import com.android.youzhuan.widgets.MarqueeRecyclerView;
import com.bumptech.glide.Glide;
import com.zw.youpai.R;

import java.util.List;

public final class NewUserTaskActivity extends BaseActivity implements NewUserTaskView {

  /**
   * This is true while an unfinished browse sub-task is bound with its browse branch. onResume
   * reads it to decide whether to recheck the browse goal.
   */
  public boolean browsing = false;
  /**
   * Holds the page deadline timer, which only startCountDown replaces.
   */
  public LifecycleCountDownTimer countDownTimer;
  /**
   * Holds the browse timer for the bound browse row, which is cancelled and unregistered before
   * each replacement.
   */
  public LifecycleCountDownTimer browseTimer;

  /**
   * The adapter is built on the first getValue and shared by initView, which attaches it, and
   * submitAwards, which feeds it.
   */
  public final Lazy<AvatarFrameAdapter> taskAdapter = LazyKt.lazy(NewUserTaskActivity$AdapterFactory.INSTANCE);

  /**
   * Lets onResume skip the resume that follows creation, because initView has already requested
   * fresh data.
   */
  public boolean firstResume = true;

  public static final int DEFAULT_VALUE = 0;


  /**
   * Fills one task-group card from a NewUserTaskGroup. It sets the lock mask and background, the
   * texts, and the claim button (label, colour and action chosen by is_receive), then binds the
   * group's first three sub-tasks into fixed rows.
   */
  public final void bindTaskItem(NewUserTaskBinding taskBinding, final NewUserTaskGroup task) {

    // A null group leaves the card exactly as it was, including any earlier content.
    if (task == null){
      return;
    }

    taskBinding.imgMask.setOnClickListener(BannerAdData.INSTANCE);

    // The mask and task background are shown unless is_lock is exactly 1. A null is_lock takes the
    // same path as any other value that is not 1.
    if (task.is_lock() == null || task.is_lock().intValue() != 1) {
      taskBinding.imgMask.setVisibility(View.VISIBLE);
      taskBinding.clNewUserTaskFail.setBackgroundResource(R.mipmap.bg_shadow_new_user_task);
    } else {
      taskBinding.imgMask.setVisibility(View.GONE);
      taskBinding.clNewUserTaskFail.setBackgroundResource(R.mipmap.bg_shadow_common);
    }

    String content = task.getContent();
    // Null texts become empty strings, so a rebind clears old text instead of keeping it.
    taskBinding.tvFailText.setText(content == null ? "" : content);
    String taskName = task.getTask_name();
    taskBinding.tvFailTitle.setText(taskName != null ? taskName : "");
    View view = taskBinding.tvGgoodluck;
    view.setVisibility(View.VISIBLE);
    Function1<View, Unit> onClick;

    // 1 可领取 2 已领取 其他 未完成
    switch (task.is_receive()) {
      case 1: {
        // 未领取
        taskBinding.tvGgoodluck.setText(RankTextUtils.format("立即领取"));
        taskBinding.tvGgoodluck.setTextColor(Color.parseColor("#9552FE"));
        // The local class captures the group so each claim click uses that group's type id. The
        // receive request runs in the presenter view's life scope, and if the view or the scope is
        // null the click does nothing.
        final class ReceiveClickAction extends Lambda<Unit> implements Function1<View, Unit> {

          ReceiveClickAction() {
            super(1);
          }

          @Override
          public Unit invoke(View it) {
            NewUserTaskPresenter presenter = (NewUserTaskPresenter) NewUserTaskActivity.this.getPresenter();
            int typeId = task.getType_id();
            BaseView taskView = (NewUserTaskView) presenter.getView();
            if (taskView != null) {
              RxLifeScope scheduler = taskView.getLifeScope();
              if (scheduler != null) {
                RxLifeScope.launch$default(scheduler, new NewUserReceiveCoroutine(typeId, null),
                    RequestHandler.INSTANCE, null, new ReceiveAwardCallback(presenter), 4);
              }
            }
            return Unit.INSTANCE;
          }
        }
        onClick = new ReceiveClickAction();
        break;
      }
      // A claimed group gets a grey label and a toast-only action.
      case 2:
        // 已领取
        taskBinding.tvGgoodluck.setText(RankTextUtils.format("已领取"));
        taskBinding.tvGgoodluck.setTextColor(Color.parseColor("#969799"));
        onClick = NewUserTaskActivity$ReceivedClickHandler.INSTANCE;
        break;
      // Any other status reuses the claim label but in grey, and its action only explains that the
      // task must be finished first.
      default:
        // 未完成
        taskBinding.tvGgoodluck.setText("立即领取");
        taskBinding.tvGgoodluck.setTextColor(Color.parseColor("#969799"));
        onClick = NewUserTaskActivity$IncompleteClickHandler.INSTANCE;
        break;
    }

    // Every branch of the switch assigns onClick, so it is always set before it is attached here.
    ClickUtils.setDebouncedClickListener(taskBinding.tvGgoodluck, onClick);

    TaskItemBinding homeNewUserTaskItem1 = taskBinding.registerTask;
    // getOrNull yields null when the list is shorter, so bindSubTask returns early and that row
    // keeps its previous content. Items past the third are never shown.
    bindSubTask(homeNewUserTaskItem1, CollectionsKt.getOrNull(task.getList(), 0));

    TaskItemBinding homeNewUserTaskItem2 = taskBinding.publishTask;
    bindSubTask(homeNewUserTaskItem2, CollectionsKt.getOrNull(task.getList(), 1));

    TaskItemBinding homeNewUserTaskItem3 = taskBinding.firstTask;
    bindSubTask(homeNewUserTaskItem3, CollectionsKt.getOrNull(task.getList(), 2));
  }

  /**
   * Computes the remaining browse time as max(0, 180000 − browsed ms) and does nothing until it
   * reaches 0. For example, 175000 ms browsed leaves 5000, so nothing happens, while 190000 clamps
   * to 0 and triggers work. With z true it reports browse time; with z false it reloads the task
   * list.
   */
  public final void refreshBrowseState(boolean z) {
    long max = Math.max(0L, 180000L
        - BaseConfig.getBrowseAppTime());
    if (max <= 0) {
      if (z) {
        NewUserTaskPresenter presenter = (NewUserTaskPresenter) getPresenter();
        // report the browse time at most once every 20 seconds
        if (System.currentTimeMillis() - CountdownState.countdownStart >= 20000L) {
          // The timestamp is set before the launch, so even when the view or scope is null and
          // nothing is sent, the next attempt still waits 20 s.
          CountdownState.countdownStart = System.currentTimeMillis();
          BaseView taskView = (NewUserTaskView) presenter.getView();
          if (taskView != null) {
            RxLifeScope scheduler = taskView.getLifeScope();
            if (scheduler != null) {
              RxLifeScope.launch$default(scheduler, new RecordBrowseTimeCoroutine(),
                  RequestHandler.INSTANCE, null, new BrowseTimeCallback(presenter), 4);
            }
          }
        }
      } else {
        ((NewUserTaskPresenter) getPresenter()).getNewUserTaskList();
      }
    }
  }

  /**
   * Binds one sub-task row: it sets the status label and enabled state, the title and the icon.
   * The browse sub-task, identified by unique_name "browse", gets timer handling while unfinished;
   * every other task, and a finished browse task, gets a plain TaskItemClickListener.
   */
  public final void bindSubTask(TaskItemBinding item, NewUserTask newUserTask) {

    if (newUserTask == null){
      return;
    }

    // Status 1 means completed. The label is disabled then, and any other status leaves it
    // enabled.
    if (newUserTask.getStatus() == 1) {
      item.statusText.setEnabled(false);
      item.statusText.setText("已完成");
    } else {
      item.statusText.setEnabled(true);
      item.statusText.setText("去完成");
    }
    // Taken for every non-browse task and for a browse task that is already done. A done browse
    // task also clears browsing and turns off browse time counting in BaseConfig.
    if (!"browse".equals(newUserTask.getUnique_name()) || newUserTask.getStatus() == 1) {
      if ("browse".equals(newUserTask.getUnique_name())) {
        this.browsing = false;
        BaseConfig.setBrowseTimeCountEnabledInternal(false);
      }
      TextView descText = item.descText;
      String taskTitle = newUserTask.getTask_title();
      descText.setText(taskTitle != null ? taskTitle : "");
      item.statusText.setOnClickListener(new TaskItemClickListener(newUserTask, this));
    } else {
      TextView descText2 = item.descText;
      String taskTitle = newUserTask.getTask_title();
      descText2.setText(taskTitle != null ? taskTitle : "");

      // The timers start only while browse time counting is enabled. Otherwise the row just gets
      // its title, the start listener and the browsing flag.
      if (BaseConfig.isBrowseTimeCountEnabled()){

        // The shared CountdownState timer is cancelled before any replacement, so repeated binds
        // never leave two BrowserCountDownTimers running. When no time remains, the cancelled
        // timer stays referenced.
        CountDownTimer browserTimeCountDown = CountdownState.countdownTimer;
        if (browserTimeCountDown != null){
          browserTimeCountDown.cancel();
        }

        long millisUntilFinished = Math.max(0L, 180000L
            - BaseConfig.getBrowseAppTime());
        if (millisUntilFinished > 0) {
          BrowserCountDownTimer countDownTimer = new BrowserCountDownTimer(millisUntilFinished);
          CountdownState.countdownTimer = countDownTimer;
          countDownTimer.start();
        }

        long max = Math.max(0L, 180000L
            - BaseConfig.getBrowseAppTime());
        // The old row timer is cancelled and detached from the lifecycle first. Otherwise each
        // bindData call would stack another observer and another ticking timer.
        LifecycleCountDownTimer countDownTimer2 = this.browseTimer;
        if (countDownTimer2 != null) {
          countDownTimer2.cancel();
          getLifecycle().removeObserver(countDownTimer2);
        }
        if (max > 0) {
          // The label is drawn now so it shows the remaining time before the new timer runs.
          setBrowseRestTime(item);
          NewUserTaskActivity$startBrowserCountDown$1 newUserTaskActivity$startBrowserCountDown$1 = new NewUserTaskActivity$startBrowserCountDown$1(this, item, max);
          this.browseTimer = newUserTaskActivity$startBrowserCountDown$1;
          getLifecycle().addObserver(this.browseTimer);
          LifecycleCountDownTimer countDownTimer3 = this.browseTimer;
          if (countDownTimer3 != null) {
            countDownTimer3.start();
          }
        }
      }

      item.statusText.setOnClickListener(new BrowseTimeStartListener(this));
      // The flag is set after the listener, so onResume will recheck the goal once the user comes
      // back from browsing.
      this.browsing = true;

      // Reports browse time right away if the goal was already reached, still subject to the 20 s
      // throttle.
      refreshBrowseState(true);
    }
    // The icon is loaded for every non-null sub-task, on both branches.
    Glide.with(item.icon).load(newUserTask.getIcon_url()).into(item.icon);
  }

  /**
   * Writes the remaining browse time as m:ss into the status label. For example, 55000 ms browsed
   * leaves 125000 ms, which is 125 s and shows "2:05". Minutes are not padded, and the value is
   * clamped at "0:00".
   */
  public final void setBrowseRestTime(TaskItemBinding item) {
    LogUtils.logInfo("setBrowseRestTime");
    TextView statusText = item.statusText;
    long max = Math.max(0L, 180000L
        - BaseConfig.getBrowseAppTime()) / 1000;
    statusText.setText((max / 60) + ":" + (max % 60 < 10 ? "0" : "") + (max % 60));
  }

  /**
   * Replaces the deadline timer. The old one is always cancelled and unregistered, but a new one
   * starts only for a positive j, so with j ≤ 0 no timer runs and the caption is left unchanged.
   */
  private final void startCountDown(long j) {
    LifecycleCountDownTimer countDownTimer2 = this.countDownTimer;
    if (countDownTimer2 != null) {
      countDownTimer2.cancel();
      getLifecycle().removeObserver(countDownTimer2);
    }
    if (j > 0) {
      this.countDownTimer = new NewUserTaskActivity$startCountDown$1(this, j);
      // Registering the timer as a lifecycle observer hands its pause and stop handling to the
      // activity lifecycle.
      getLifecycle().addObserver(this.countDownTimer);
      LifecycleCountDownTimer countDownTimer3 = this.countDownTimer;
      if (countDownTimer3 != null) {
        countDownTimer3.start();
      }
    }
  }

  @Override
  public void initView() {

    setFullScreen(false);

    // The marquee list is registered as a lifecycle observer so it follows the page's lifecycle.
    getLifecycle().addObserver(((ScrollContentBinding) getBinding()).marqueeList);

    Glide.with(((ScrollContentBinding) getBinding()).coverImage).load(R.mipmap.bg_newuser_task_top).into(((ScrollContentBinding) getBinding()).coverImage);

    ((ScrollContentBinding) getBinding()).marqueeList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
    ((ScrollContentBinding) getBinding()).marqueeList.setAdapter(taskAdapter.getValue());

    // Sizes the spacer to the status bar height so the content below clears it.
    View itemView = ((ScrollContentBinding) getBinding()).divider;
    ViewGroup.LayoutParams layoutParams = ((ScrollContentBinding) getBinding()).divider.getLayoutParams();
    layoutParams.height = CommonUtils.getStatusBarHeight();
    itemView.setLayoutParams(layoutParams);
    ((ScrollContentBinding) getBinding()).iconLeft.setOnClickListener(new NewUserBackListener(this));

    ((NewUserTaskPresenter) getPresenter()).getNewUserTaskList();

    // load the award records shown in the marquee
    NewUserTaskPresenter presenter = (NewUserTaskPresenter) getPresenter();
    // Requests the award log for the marquee in the view's life scope. The request is skipped when
    // the view or scope is null.
    BaseView taskView = (NewUserTaskView) presenter.getView();
    if (taskView != null) {
      RxLifeScope scheduler = taskView.getLifeScope();
      if (scheduler != null) {
        RxLifeScope.launch$default(scheduler, new NewUserLogListCoroutine(presenter),
            RequestHandler.INSTANCE, null, new NewUserLogListCallback(presenter), 4);
      }
    }

    // The guide is shown here when the game list flag is set and again in bindData, anchored to
    // the first group's third sub-task row.
    NewUserTaskGuide userTaskGuide = NewUserTaskGuide.INSTANCE;
    if (NewUserTaskGuide.gameListOpened) {
      FrameLayout frameLayout = ((ScrollContentBinding) getBinding()).itemOne.firstTask.rootView;
      userTaskGuide.showTaskGuide(this, frameLayout);
    }

  }

   /**
    * Applies a loaded task list, and a null result leaves the page untouched. It sets the award
    * entry, restarts the deadline timer and binds the initial, advanced and senior groups into the
    * three cards in that order.
    */
   @Override
   public void bindData(NewUserTaskData data){
     if (data == null){
       return;
     }

     ((ScrollContentBinding) getBinding()).iconRight.setOnClickListener(new AwardItemClickListener(data, this));

     // The countdown arrives in seconds and the timer takes milliseconds; for example, 3600
     // becomes 3600000, which first displays "01:00:00".
     startCountDown(data.getCountdown() * 1000);

     NewUserTaskBinding includeTask1 = ((ScrollContentBinding) getBinding()).itemOne;
     bindTaskItem(includeTask1, data.getInitial_task());

     NewUserTaskBinding includeTask2 = ((ScrollContentBinding) getBinding()).itemTwo;
     bindTaskItem(includeTask2, data.getAdvanced_task());

     NewUserTaskBinding includeTask3 = ((ScrollContentBinding) getBinding()).itemThree;
     bindTaskItem(includeTask3, data.getSenior_task());

     NewUserTaskGuide userTaskGuide = NewUserTaskGuide.INSTANCE;
     if (NewUserTaskGuide.gameListOpened) {
       FrameLayout frameLayout = ((ScrollContentBinding) getBinding()).itemOne.firstTask.rootView;
       userTaskGuide.showTaskGuide(this, frameLayout);
     }

  }


  @Override
  public void submitAwards(List<NewUserLogData> list){
    // A null list is passed through as null. Otherwise the adapter gets a mutable copy built from
    // the list.
    taskAdapter.getValue().setNewData(list == null ? null : CollectionsKt.toMutableList(list));
  }
  @Override
  public BasePresenter createPresenter() {
    return new NewUserTaskPresenter(this);
  }

  @Override
  public String getPageName() {
    return "new_user_task";
  }

  /**
   * Launches this page using an intent built by CommonUtils.newIntentFor for this activity class.
   */
  public static final void start(Context context) {
      context.startActivity(CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(NewUserTaskActivity.class)));
  }

  /**
   * Handles a user who no longer qualifies: it routes to "task", shows a toast and closes this
   * page.
   */
  @Override
  public void onNotNewUser() {

    CommonUtils.parseRouteUrl(getContext(), "task");
    CommonUtils.showToast("您不再是新人啦,无法进行新人任务哦");
    finish();
  }

  /**
   * The first resume is skipped. Later resumes while browsing call refreshBrowseState(false),
   * which reloads the list only if the 180000 ms goal has been met.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (this.firstResume) {
      this.firstResume = false;
    } else if (this.browsing) {
      refreshBrowseState(false);
    }
  }

  @Override
  public boolean isLoginRequired() {
    // This page opens without a login.
    return false;
  }

  /**
   * Inflates the page layout and looks up each required view by id, binding the three include
   * layouts as nested task bindings. The first missing view breaks out of the labelled block.
   * Because id always holds the id just looked up, the exception names exactly the missing view.
   */
  @Override
  public ViewBinding createViewBinding() {
    View rootView = getLayoutInflater().inflate(R.layout.acitivty_newuser_task, null, false);
    int id;
    missingId: {
      id = R.id.arrow1;
      ImageView arrow1 = rootView.findViewById(id);
      if (arrow1 == null) {
        break missingId;
      }
      id = R.id.arrow2;
      ImageView arrow2 = rootView.findViewById(id);
      if (arrow2 == null) {
        break missingId;
      }
      id = R.id.bg_newuser_task_top;
      AspectRatioImageView bgNewuserTaskTop = rootView.findViewById(id);
      if (bgNewuserTaskTop == null) {
        break missingId;
      }
      id = R.id.holder1;
      View holder1 = rootView.findViewById(id);
      if (holder1 == null) {
        break missingId;
      }
      id = R.id.holder2;
      View holder2 = rootView.findViewById(id);
      if (holder2 == null) {
        break missingId;
      }
      id = R.id.include_task1;
      View includeTask1View = rootView.findViewById(id);
      if (includeTask1View == null) {
        break missingId;
      }
      NewUserTaskBinding includeTask1 = NewUserTaskBinding.bind(includeTask1View);
      id = R.id.include_task2;
      View includeTask2View = rootView.findViewById(id);
      if (includeTask2View == null) {
        break missingId;
      }
      NewUserTaskBinding includeTask2 = NewUserTaskBinding.bind(includeTask2View);
      id = R.id.include_task3;
      View includeTask3View = rootView.findViewById(id);
      if (includeTask3View == null) {
        break missingId;
      }
      NewUserTaskBinding includeTask3 = NewUserTaskBinding.bind(includeTask3View);
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_rule;
      ImageView ivRule = rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }
      id = R.id.layout_task1;
      FrameLayout layoutTask1 = rootView.findViewById(id);
      if (layoutTask1 == null) {
        break missingId;
      }
      id = R.id.layout_task2;
      FrameLayout layoutTask2 = rootView.findViewById(id);
      if (layoutTask2 == null) {
        break missingId;
      }
      id = R.id.layout_task3;
      FrameLayout layoutTask3 = rootView.findViewById(id);
      if (layoutTask3 == null) {
        break missingId;
      }
      id = R.id.rv_new_user_task_award;
      MarqueeRecyclerView rvNewUserTaskAward = rootView.findViewById(id);
      if (rvNewUserTaskAward == null) {
        break missingId;
      }
      id = R.id.tv_task_desc1;
      TextView tvTaskDesc1 = rootView.findViewById(id);
      if (tvTaskDesc1 == null) {
        break missingId;
      }
      id = R.id.tv_task_desc2;
      TextView tvTaskDesc2 = rootView.findViewById(id);
      if (tvTaskDesc2 == null) {
        break missingId;
      }
      id = R.id.tv_task_rest_time;
      TextView tvTaskRestTime = rootView.findViewById(id);
      if (tvTaskRestTime == null) {
        break missingId;
      }
      id = R.id.view_status_holder;
      View viewStatusHolder = rootView.findViewById(id);
      if (viewStatusHolder == null) {
        break missingId;
      }
      // The root view is cast to ScrollView, so the layout's root has to be one.
      return new ScrollContentBinding((ScrollView) rootView,
          arrow1, arrow2, bgNewuserTaskTop, holder1, holder2,
          includeTask1, includeTask2, includeTask3, ivBack, ivRule,
          layoutTask1, layoutTask2, layoutTask3, rvNewUserTaskAward,
          tvTaskDesc1, tvTaskDesc2, tvTaskRestTime, viewStatusHolder);
    }
    // This point is reached only through a break, when a lookup has returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
