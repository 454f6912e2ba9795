/*
 * Runs the home screen: a scrolling game list with a stack of headers above it (banner, navigation
 * buttons, notice switcher, new-user task card, ad feed), filled from the data HomePresenterV3
 * pushes back through the RefreshContentView overrides. initView wires the views and fires the
 * first batch of presenter requests, and the answers arrive later through methods such as
 * updateItems, setFilters, setTabs, setList and setNewUserTask. An unfinished "browse" task is
 * timed against a 180000 ms target minus BaseConfig.getBrowseAppTime(); checkBrowseReward posts
 * the browse time once nothing is left. onResume reruns the task, warning, limit-web and
 * notification checks. The companion's applyAppBarState restyles the search bar whenever the app
 * bar expands or collapses.
 */
package com.android.youzhuan.v2.fragment.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter as BaseListAdapter
import config.store.BaseConfig
import ui.base.dialog.BaseDialogFragment
import ui.base.dialog.BaseFragment
import com.app.base.core.util.FragmentRegistry
import app.ui.activitystack.ClickUtils
import app.ui.activitystack.Logger2
import app.ui.activitystack.PermissionDialogs
import app.cyratra.net.ErrorHandlers
import app.storage.AppConfig
import app.share.model.LoginEvent
import app.data.model.DataResponse
import app.data.model.HomeBtnData
import app.data.model.HomeConfig
import app.data.model.NoticeData
import app.data.model.SearchBarAdData
import app.data.model2.BannerData
import app.data.model2.GameListItem
import app.data.model2.HomeWarningData
import app.data.model2.NewUserTask
import app.data.model2.NewUserTaskData
import app.data.model2.TemplateData
import app.data.model2.UserBadgeData
import app.core.main.databinding.AdHeaderBinding
import app.ui.binding.HomeFragmentBinding
import app.core.main.databinding.ListHeaderBinding
import app.ui.binding.NewUserTaskBinding
import app.ui.binding.TaskItemBinding
import app.cyratra.utils.AuthManager
import app.cyratra.utils.BannerHelper
import app.cyratra.utils.CountdownState
import app.core.main.helper.DialogHelper
import app.cyratra.utils.PresetConfigHolder
import app.cyratra.utils.RankTextUtils
import app.cyratra.utils.UmengUtil
import adapter.home.game.GameListAdapter
import adapter.home.game.HomeButtonAdapter
import app.core.main.home.adapter.list.HomeGameAdapter
import app.home.callbacks.AlreadyClaimedAction
import app.home.callbacks.BannerClickListener
import app.home.callbacks.BrowserTimerClickListener
import app.home.callbacks.ClaimHintAction
import app.core.main.home.fragment.listener.ClaimUnavailableAction
import app.home.callbacks.HomeFragmentClickListener
import app.home.callbacks.HomeRefreshClickListener
import app.home.callbacks.HomeRefreshListener
import app.home.callbacks.HomeReloadClickListener
import app.home.callbacks.HomeSearchClickListener
import app.home.callbacks.MessageCenterAction
import app.home.callbacks.NavigationItemClickListener
import app.home.callbacks.GameListItemClickListener
import app.core.main.home.fragment.listener.NewUserTaskHeaderClickListener
import app.core.main.home.fragment.listener.NotiDialogCancelListener
import app.home.callbacks.NotiDialogClickListener
import app.home.callbacks.NoticeDetailAction
import app.home.callbacks.PermissionResultConsumer
import app.home.callbacks.TaskRewardClickAction
import app.home.callbacks.WebLimitClickListener
import app.home.action.AdRateConfigAction
import app.core.main.home.presenter.task.BrowserTimeResultAction
import app.home.action.GetLimitWebTask
import app.home.action.GetSearchAdTask
import app.home.action.HomeClipboardCheckTask
import app.home.action.PostBrowserTimeCoroutine
import app.home.action.UserInfoRequest
import app.ui.state.refresh.RefreshContentView
import com.zw.youpai.R
import app.ui.state.view.RefreshPage
import app.newuser.guide.NewUserTaskGuide
import app.ui.state.view.ViewType
import app.core.main.widget.AppBarStateChangeListener
import app.core.main.widget.AppBarStateChangeListener.State
import app.ui.widget.SpaceItemDecoration
import app.core.main.widget.StateViews
import app.core.main.widget.SwitcherViewFactory
import app.core.main.widget.guide.helper.GuideViewHelper
import app.cyratra.utils.WechatBindChecker
import app.cyratra.utils.FenroNiaUtils
import com.google.gson.Gson
import app.permission.rx.PermissionRequester
import org.greenrobot.eventbus.Subscribe
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.base.dialog.LoadingDialog
import com.android.youzhuan.utils.BrowserCountDownTimer
import com.android.youzhuan.utils.LifecycleCountDownTimer
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog
import com.android.youzhuan.v2.dialog.home.LimitOpenDialog
import com.android.youzhuan.v2.dialog.home.LimitShowDialog
import com.android.youzhuan.v2.dialog.home.RedPacketDialog
import com.android.youzhuan.v2.dialog.home.RedPacketGetDialog
import com.android.youzhuan.v2.presenter.home.HomePresenterV3
import com.android.youzhuan.widgets.CommonTextSwitcherView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import app.sync.util.CommonUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.ArrayList
import kotlin.math.max

/**
 * The presenter holds this fragment as its view. The header bindings and adapters below are lazy,
 * so the first read of gameAdapter inflates all three header layouts and attaches them in a fixed
 * order.
 */
class HomeFragmentV3 : BaseFragment<HomeFragmentBinding, HomePresenterV3>(), RefreshContentView {
    override fun isStatusBarEnabled(): Boolean = true

    override fun getPageName(): String? {
        return pageName
    }

    override fun getRefreshLayout(): SmartRefreshLayout =
        binding.refreshLayout

    override fun onRefreshDone() {
    }

    /** Shows the loading dialog while the first page loads; false closes it. */
    private fun showLoading(show: Boolean) {
        // The dialog is looked up by tag in the child fragment manager, where it is also shown, so
        // a second call with true does not stack a second dialog.
        val shown = childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?
        if (show) {
            if (shown == null) LoadingDialog().show(childFragmentManager, "LoadingDialog")
        } else {
            // dismissAllowingStateLoss lets the dialog close even after the fragment state has
            // been saved, where a plain dismiss would throw.
            shown?.dismissAllowingStateLoss()
        }
    }

    /** The game list request is done: the loading dialog goes. */
    override fun reload() {
        showLoading(false)
    }

    /**
     * Ends the load-more animation. When the flag is true, the layout is told there are no further
     * pages, so pulling up stops triggering loadHomeData(true).
     */
    override fun setLoading(loading: Boolean) {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.setNoMoreData(loading)
    }

    /**
     * Stops both the pull-down and the pull-up indicators once the presenter has finished a page.
     */
    override fun refreshData() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Sets the game adapter's empty view to the page that getViewFor builds for this state.
     */
    override fun showState(viewType: ViewType) {
        binding.refreshLayout.finishRefresh()
        gameAdapter.setEmptyView(getViewFor(viewType))
    }

    /** The home guide: points at the new-user task card. */
    override fun showProgress() {
        // Returns quietly when the fragment is detached, because the guide needs an activity.
        val act = activity ?: return
        // The highlight works out the card's area once, so the guide waits for the card's layout.
        newUserTaskBinding.root.doOnLayout { NewUserTaskGuide.INSTANCE.showTaskGuide(act, it) }
    }

    /** The account is restricted: asks the user to bind WeChat. */
    override fun showRestrict() {
        WechatBindChecker.show(parentFragmentManager)
    }

    /**
     * autoRefresh plays the pull-down animation and fires the HomeRefreshListener set in initView,
     * so a retry follows the same path as a manual pull.
     */
    override fun onRetry() {
        binding.refreshLayout.autoRefresh()
    }

    override fun getEmptyView(): View? {
        return StateViews.emptyView(
            context,
            HomeFragmentClickListener(this),
            true,
            10f
        )
    }

    override fun getErrorView(): View? =
        StateViews.errorView(context, HomeReloadClickListener(this), true, 10f)
    /**
     * The loading state reuses a placeholder page with a retry button rather than a spinner; its
     * button goes through HomeRefreshClickListener.
     */
    override fun getLoadingView(): View? =
        StateViews.placeholderView(
            context,
            "暂时没有新的游戏",
            R.mipmap.img_empty_game_list,
            "请检查网络设置或稍后重试",
            "重试",
            HomeRefreshClickListener(this),
            true,
            10f
        )

    /**
     * Whatever view the helper returns gets match-parent width and wrap-content height, replacing
     * any layout params it came with.
     */
    override fun getViewFor(type: ViewType): View {
        val view = RefreshPage.PageViewHelper.createViewFor(this, type)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.logInfo("HomeFragment onActivityResult")
        // Coming back from the screen opened with permissionRequestCode (124) reruns the
        // permission check. requestPermissions only logs when READ_PHONE_STATE is now granted.
        if (requestCode == permissionRequestCode) {
            requestPermissions()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved child fragments are not restored; the page rebuilds its own state
        if (savedInstanceState != null) {
            // Removing the key before super.onCreate means the fragment manager sees no saved
            // children. Any exception from remove is swallowed, so onCreate always reaches super.
            try {
                savedInstanceState.remove("android:support:fragments")
            } catch (e: Exception) {
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Redraws the browse-task countdown on a task row; each startTaskCountDown cancels the old one
     * and replaces it.
     */
    private var tickTimer: LifecycleCountDownTimer? = null
    /**
     * Counts down the deadline of the shown new-user task group; when it finishes, the task list
     * is fetched again.
     */
    private var taskCountDownTimer: LifecycleCountDownTimer? = null
    /**
     * True while an unfinished browse task is on screen; onResume then calls
     * checkBrowseReward(false).
     */
    private var isBrowsing = false
    /**
     * The search-bar text view bound most recently, kept so applyAppBarState can recolor it when
     * the bar changes state.
     */
    private var noticeTextView: TextView? = null
    /**
     * The last app-bar state seen; searchBinder reads it to color newly bound search words to
     * match the bar.
     */
    private var appBarState: State = State.EXPANDED

    /**
     * The click listener receives both the adapter and this fragment.
     */
    private val buttonAdapter by lazy {
        HomeButtonAdapter(null).also {
            it.setOnItemClickListener(NavigationItemClickListener(it, this))
        }
    }
    /**
     * Fills the ad header's inner list with the TemplateData that arrives through setBanners.
     */
    private val feedAdapter by lazy {
        HomeGameAdapter()
    }
    /**
     * Header order is fixed: list header, then the new-user task card (hidden until setNewUserTask
     * finds a group), then the ad feed. checkable is set before any data arrives.
     */
    private val gameAdapter by lazy {
        GameListAdapter(null, false)
            .also { adapter ->
                adapter.checkable = true
                adapter.addHeaderView(listHeaderBinding.root)
                adapter.addHeaderView(newUserTaskBinding.root.apply { visibility = View.GONE })
                adapter.addHeaderView(adHeaderBinding.root)
            }
    }
    private val listHeaderBinding: ListHeaderBinding by lazy { ListHeaderBinding.inflate(layoutInflater) }
    private val newUserTaskBinding: NewUserTaskBinding by lazy { NewUserTaskBinding.inflate(layoutInflater) }
    private val adHeaderBinding: AdHeaderBinding by lazy { AdHeaderBinding.inflate(layoutInflater) }
    private var isPaused = false
    /**
     * Time of the last limit-web request made by onResume; a later resume within 5000 ms skips
     * that whole block.
     */
    private var lastPermissionRequestTime: Long = 0
    /**
     * Request code compared in onActivityResult to decide whether to rerun requestPermissions.
     */
    @JvmField
    val permissionRequestCode = 124

    /** The permissions the home page asks for; PermissionResultConsumer checks them again. */
    @JvmField
    val requiredPermissions: Array<String> = REQUIRED_PERMISSONS

    override fun createViewBinding(inflater: LayoutInflater): HomeFragmentBinding {
        return HomeFragmentBinding.inflate(inflater)
    }

    override fun createPresenter(): HomePresenterV3 {
        return HomePresenterV3(this)
    }

    override fun initView() {
        super.initView()

        //状态栏
        val topSpace = AutoSizeUtils.dp2px(context, 8f)
        // The top margin is the status bar height plus 8dp, converted through AutoSizeUtils, so
        // the search bar clears the status bar.
        binding.statusBarView.layoutParams = (binding.statusBarView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = CommonUtils.getStatusBarHeight() + topSpace
        }


        // Fires the first batch of requests. This method does not wait for any of them; their
        // results come back through this class's view callbacks.
        observeGameFeed()
        presenter.loadHomeData()
        presenter.getGameTemplate()
        observeBanner()
        presenter.view?.lifeScope?.launch({ GetSearchAdTask(presenter).load() }, ErrorHandlers.DEFAULT)
        presenter.getHomeBtns()
        presenter.reqNoticeList()

        PresetConfigHolder.getPresetConfig(AdRateConfigAction.INSTANCE)
        // User info is requested only for a logged-in user. After a later login, onLoginSuccess
        // reloads banners, tasks, templates and the first page.
        if (YouzhuanApplication.isLoggedIn()) {
            presenter.view?.lifeScope?.launch({ UserInfoRequest().load() }, ErrorHandlers.DEFAULT)
        }
        presenter.getNewUserTaskList()
        presenter.checkUpdateTask()

        // Pulling down goes through HomeRefreshListener; pulling up asks the presenter for the
        // next page with loadHomeData(true).
        binding.refreshLayout.setOnRefreshListener(HomeRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener { presenter.loadHomeData(true) }
        // The loading dialog stays until reload() closes it.
        showLoading(true)

        // The tap is debounced, so a quick double tap opens the message center once. It is counted
        // in analytics first, then routed through AuthManager.checkToken.
        ClickUtils.setDebouncedClickListener(binding.searchIcon) {
            UmengUtil.onEvent(context, "homeMessage")
            AuthManager.checkToken(this, true, MessageCenterAction(this))
        }
        binding.statusBarView.setOnClickListener(HomeSearchClickListener(this))

        //下拉渐变
        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: State
            ) {
                // Each state change goes through applyAppBarState, which also stores the state
                // that searchBinder reads.
                applyAppBarState(this@HomeFragmentV3, state)
            }
        })


        //listheader
        lifecycle.addObserver(binding.bannerView)
        //recycle button
        val buttonLm = listHeaderBinding.recyclerBtns
        buttonLm.setAdapter(buttonAdapter)

        // Bind notice switcher lifecycle when created
        lifecycle.addObserver(listHeaderBinding.tvNoticeSwitcher)
        // NoticeBinder writes each NoticeData subject into the item_home_notice_v3 row that the
        // factory inflates; setTabs supplies the data later.
        val noticeBinder = NoticeBinder()
        listHeaderBinding.tvNoticeSwitcher.setFactory(
            SwitcherViewFactory(
                listHeaderBinding.tvNoticeSwitcher,
                R.layout.item_home_notice_v3
            )
        )
        listHeaderBinding.tvNoticeSwitcher.binder = noticeBinder

        //注册开始停止生命周期
        lifecycle.addObserver(binding.noticeSwitcher)
        // The banner adapter is the shared ClaimHintAction instance. observeBanner toggles the
        // banner's visibility.
        binding.bannerView.setAdapter(ClaimHintAction.INSTANCE)


        //header notice switcher
        val searchBinder = object : CommonTextSwitcherView.TextSwitcherListener {
            // Colors the text by the current appBarState, so rows that swap in after a state
            // change match the bar, and keeps the view in noticeTextView for applyAppBarState.
            // Only the last bound row is kept, so applyAppBarState recolors only that one.
            override fun bind(view: View, data: Any?) {
                val title = data as String?
                val tvContent = (view as ViewGroup).findViewById<TextView?>(R.id.tv_notice_content)
                if (appBarState == State.EXPANDED) {
                    if (tvContent != null) tvContent.setTextColor(
                        Color.parseColor(
                            "#4D000000"
                        )
                    )
                } else {
                    if (tvContent != null) tvContent.setTextColor(
                        Color.parseColor(
                            "#C8C9CC"
                        )
                    )
                }
                noticeTextView = tvContent
                if (tvContent != null) tvContent.text = title
            }
        }
        binding.noticeSwitcher.setFactory(
            SwitcherViewFactory(
                binding.noticeSwitcher,
                R.layout.item_home_search_bar
            )
        )
        binding.noticeSwitcher.binder = searchBinder

        // The ad header holds its own vertical list fed by feedAdapter. The main list uses
        // gameAdapter, which carries all the headers.
        adHeaderBinding.recyclerAdList.also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = feedAdapter
        }
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = gameAdapter
        }

        //get permissions!
        requestPermissions()
    }

    @SuppressLint("CheckResult")
    fun requestPermissions() {
        // Checks READ_PHONE_STATE. When it is missing, the request goes through
        // PermissionRequester and the result goes to PermissionResultConsumer; the returned
        // subscription is not kept.
        if (PermissionDialogs.hasPermissions(context, *REQUIRED_PERMISSONS)) {
            Logger2.logInfo("already has perms")
        } else {
            // 请求权限
            val rxPermissions = PermissionRequester(this)
            rxPermissions.request(*REQUIRED_PERMISSONS)
                .subscribe(PermissionResultConsumer(this))
        }
    }

    override fun setNewUserTask(data: NewUserTaskData?) {
        // Picks the first group, in the order initial, advanced, senior, whose is_lock is 1 and
        // whose is_receive is not 2. Example: initial has is_receive 2 and advanced has is_lock 1
        // and is_receive 0, so the advanced group is shown. If no group qualifies, or data is
        // null, the card is hidden.
        val group = listOf(data?.initial_task, data?.advanced_task, data?.senior_task)
            .firstOrNull { it?.is_receive != 2 && it?.is_lock == 1 }
        if (data != null && group != null) {
            newUserTaskBinding.clNewUserTaskFail.setBackgroundResource(R.mipmap.bg_shadow_common)
            newUserTaskBinding.root.visibility = View.VISIBLE
            newUserTaskBinding.root.setOnClickListener(NewUserTaskHeaderClickListener(this))
            // countdown is in seconds and multiplying by 1000 gives the timer's milliseconds. The
            // old timer is cancelled first so that two timers never write tvFailTitle; a
            // non-positive countdown starts no timer.
            val countdown = (data.countdown * 1000).toLong()
            taskCountDownTimer?.cancel()
            if (countdown > 0) {
                taskCountDownTimer = object : LifecycleCountDownTimer(countdown) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Shows hours:minutes:seconds without zero padding. Example: 3725000 ms is
                        // 3725 s, which shows "1:2:5".
                        val seconds = millisUntilFinished / 1000
                        newUserTaskBinding.tvFailTitle.text =
                            "${seconds / 3600}:${seconds % 3600 / 60}:${seconds % 60}"
                    }

                    // At zero the task list is fetched again, which calls setNewUserTask and
                    // rebuilds the card.
                    override fun onFinish() {
                        presenter.getNewUserTaskList()
                    }
                }
                lifecycle.addObserver(taskCountDownTimer!!)
                taskCountDownTimer?.start()
            }
            val taskBinding = newUserTaskBinding
            taskBinding.tvFailText.text = group.content ?: ""
            taskBinding.tvGgoodluck.visibility = View.VISIBLE
            val onGoClick: (View) -> Unit
            // is_receive picks the button. 1 shows the formatted claim label in purple with
            // TaskRewardClickAction; 2 shows the claimed label in grey; any other value shows the
            // plain claim text in grey with ClaimUnavailableAction.
            when (group.is_receive) {
                1 -> {
                    taskBinding.tvGgoodluck.text = RankTextUtils.format("立即领取")
                    taskBinding.tvGgoodluck.setTextColor(Color.parseColor("#9552FE"))
                    onGoClick = TaskRewardClickAction(this, group)
                }
                2 -> {
                    taskBinding.tvGgoodluck.text = RankTextUtils.format("已领取")
                    taskBinding.tvGgoodluck.setTextColor(Color.parseColor("#969799"))
                    onGoClick = AlreadyClaimedAction.INSTANCE
                }
                else -> {
                    taskBinding.tvGgoodluck.text = "立即领取"
                    taskBinding.tvGgoodluck.setTextColor(Color.parseColor("#969799"))
                    onGoClick = ClaimUnavailableAction
                }
            }
            ClickUtils.setDebouncedClickListener(taskBinding.tvGgoodluck, onGoClick)
            // The three rows take the group's first three tasks in list order. A missing index
            // leaves its row as it was, because setTaskItem returns on null.
            setTaskItem(taskBinding.registerTask, group.list.getOrNull(0))
            setTaskItem(taskBinding.publishTask, group.list.getOrNull(1))
            setTaskItem(taskBinding.firstTask, group.list.getOrNull(2))
            // Returns early, so the hide below runs only when data is null or no group qualifies.
            return
        }
        newUserTaskBinding.root.visibility = View.GONE
    }

    //区分任务类型，获取状态
    fun setTaskItem(
        item: TaskItemBinding,
        task: NewUserTask?
    ) {
        // A null task leaves the row untouched, including its icon, text and click listener.
        if (task == null) {
            return
        }
        // Status 1 means done: the status text is disabled and shows the done label. Any other
        // status is enabled with the go label.
        if (task.status == 1) {
            item.statusText.isEnabled = false
            item.statusText.text = "已完成"
        } else {
            item.statusText.isEnabled = true
            item.statusText.text = "去完成"
        }
        // An unfinished browse task switches the row to timed mode. The time left is 180000 ms
        // minus the stored browse time, floored at 0. Example: 45000 ms browsed leaves 135000 ms,
        // which first shows "2:15".
        if (task.unique_name == "browse" && task.status != 1) {
            item.descText.text = if (task.task_title != null) task.task_title else ""
            if (BaseConfig.isBrowseTimeCountEnabled()) {
                // CountdownState keeps one shared BrowserCountDownTimer. The old one is cancelled
                // before a new one starts, and none starts once the time is used up.
                if (CountdownState.countdownTimer != null) CountdownState.countdownTimer!!
                    .cancel()
                val remaining =
                    max(0L, 180000L - BaseConfig.getBrowseAppTime())
                if (remaining > 0) {
                    CountdownState.countdownTimer =
                        BrowserCountDownTimer(remaining)
                    CountdownState.countdownTimer!!.start()
                }
                // A second timer, per row, that only redraws the status text. Each tick recomputes
                // the time from BaseConfig instead of using its own millisUntilFinished.
                startTaskCountDown(
                    max(0L, 180000L - BaseConfig.getBrowseAppTime()),
                    item
                )
            }
            item.statusText.setOnClickListener(
                BrowserTimerClickListener(this, item)
            )
            // Marks browsing so that onResume checks the reward, then checks right away in case
            // the 180 s are already met.
            isBrowsing = true
            checkBrowseReward(true)
        } else {
            // A finished browse task clears the flag and turns off browse-time counting in
            // BaseConfig. Then, like every other task, it gets its title and a
            // BannerClickListener.
            if (task.unique_name == "browse") {
                isBrowsing = false
                BaseConfig.setBrowseTimeCountEnabledInternal(false)
            }
            item.descText.text = if (task.task_title != null) task.task_title else ""
            item.statusText.setOnClickListener(
                BannerClickListener(task, this)
            )
        }
        // The icon loads for every non-null task, whichever branch ran.
        Glide.with(item.icon).load(task.icon_url).into(item.icon)
    }

    fun checkBrowseReward(fromAppStay: Boolean) {
        // Does nothing until the 180000 ms target is met. With fromAppStay true, the browse time
        // is posted at most once per 20000 ms, measured from CountdownState.countdownStart; with
        // false (from onResume), only the task list is fetched again. Example: a last post 15000
        // ms ago is skipped, while one 25000 ms ago posts and resets the start.
        val remaining =
            max(0L, 180000L - BaseConfig.getBrowseAppTime())
        if (remaining <= 0) {
            if (fromAppStay) {
                if (System.currentTimeMillis() - CountdownState.countdownStart >= 20000L) {
                    CountdownState.countdownStart = System.currentTimeMillis()
                    presenter.view?.lifeScope?.launch(
                        { PostBrowserTimeCoroutine().postUserBrowserTime() },
                        ErrorHandlers.DEFAULT,
                        onFinally = BrowserTimeResultAction(presenter)
                    )
                }
            } else {
                presenter.getNewUserTaskList()
            }
        }
    }

    /**
     * EventBus handler for LoginEvent. It binds both banner slots again and reloads tasks,
     * templates and the first page; observeBanner and observeGameFeed add a further binding on the
     * same lifecycle.
     */
    @Subscribe
    fun onLoginSuccess(event: LoginEvent?) {
        observeBanner()
        presenter.getNewUserTaskList()
        presenter.getGameTemplate()
        presenter.loadHomeData()
        observeGameFeed()
    }

    /**
     * The shared browse timer in CountdownState is not registered as a lifecycle observer here, so
     * it is cancelled by hand before the fragment goes.
     */
    override fun onDestroy() {
        if (CountdownState.countdownTimer != null) {
            CountdownState.countdownTimer!!.cancel()
        }
        super.onDestroy()
    }

    /**
     * Makes onResume skip the refresh branch the first time, right after initView has already sent
     * the same requests.
     */
    private var skipNextResume = true
    override fun onResume() {
        super.onResume()
        isPaused = false
        if (skipNextResume) {
            skipNextResume = false
        } else {
            if (isBrowsing) {
                checkBrowseReward(false)
            }
            // 刷新新手任务
            if (newUserTaskBinding.root.getVisibility() == View.VISIBLE) {
                presenter.getNewUserTaskList()
            }
        }
        // Runs on every resume, including the first: while browse counting is on, the task list is
        // fetched again.
        if (BaseConfig.isBrowseTimeCountEnabled()) {
            presenter.getNewUserTaskList()
        }
        presenter.getHomeWarning()
        Logger2.logInfo("HomeFragmentOnResume")
        // The rest runs only when READ_PHONE_STATE is granted, and at most once per 5000 ms.
        // Example: a resume 3000 ms after the last request only logs.
        if (PermissionDialogs.hasPermissions(
                context,
                "android.permission.READ_PHONE_STATE"
            )
        ) {
            if (System.currentTimeMillis() - lastPermissionRequestTime < 5000) {
                Logger2.logInfo("HomeFragmentOnResume donot request")
            } else {
                lastPermissionRequestTime = System.currentTimeMillis()
                presenter.view?.lifeScope?.launch({ GetLimitWebTask(presenter).load() }, ErrorHandlers.DEFAULT)
                // If the first registered dialog is still alive and is not the loading dialog, the
                // method stops here, so no notification or clipboard prompt opens on top of it.
                if (FragmentRegistry.dialogs.isNotEmpty()) {
                    val dialogFragment =
                        FragmentRegistry.dialogs[0].get()
                    if (dialogFragment != null && dialogFragment.javaClass != LoadingDialog::class.java) {
                        return
                    }
                }
                if (GuideViewHelper.isInNewerGuide) {
                    Logger2.logInfo("GuideViewHelper.isInNewerGuide ")
                } else {
                    // When the notification dialog is due, hideLoading runs, and it shows the
                    // dialog only if notifications are off. Otherwise the clipboard check is
                    // posted to the content view and the device info is reported.
                    if (presenter.shouldShowNotifyDialog()) {
                        presenter.view?.hideLoading()
                    } else {
                        presenter.view?.postOnView(HomeClipboardCheckTask(presenter))
                        presenter.reportDeviceInfo()
                    }
                }
            }
        }
    }

    private val pageName: String = "home_page"

    override fun onPause() {
        isPaused = true
        super.onPause()
    }

    /**
     * A null event or a null message maps to 0, which hides the badge.
     */
    @Subscribe
    fun onUserBadgeUpdate(data: UserBadgeData?) {
        setCurrentTab(data?.message ?: 0)
    }

    fun startTaskCountDown(
        millisInFuture: Long,
        item: TaskItemBinding
    ) {
        // Replaces any running row timer. When no time is left nothing starts, but the old timer
        // is still cancelled. The text is drawn once up front so it does not wait for the first
        // tick.
        if (tickTimer != null) tickTimer!!.cancel()
        if (millisInFuture <= 0) return
        updateCountDownText(item)
        tickTimer = object : LifecycleCountDownTimer(millisInFuture) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountDownText(item)
            }

            // At zero the reward check runs with fromAppStay true, so it may post the browse time.
            override fun onFinish() {
                checkBrowseReward(true)
            }
        }
        lifecycle.addObserver(tickTimer!!)
        tickTimer!!.start()
    }

    /**
     * Reads the time left from BaseConfig and shows minutes:seconds without padding. Example:
     * 65000 ms shows "1:5".
     */
    fun updateCountDownText(item: TaskItemBinding) {
        val remainingMs =
            max(0L, 180000L - BaseConfig.getBrowseAppTime())
        item.statusText.text =
            (remainingMs / 1000 / 60).toString() + ":" + (remainingMs / 1000 % 60)
    }

    /**
     * Game-feed ads are keyed by ad_on. adMap is cleared, then refilled, so a later item with the
     * same ad_on replaces an earlier one and null data leaves the map empty; notifyDataSetChanged
     * then redraws every row.
     */
    fun observeGameFeed() {
        BannerHelper.bindBanner(
            lifecycle,
            BannerHelper.BannerPosition.GAME_FEED, null,
            object :
                BannerHelper.BannerDataCallback {
                override fun onBannerData(data: MutableList<BannerData>?) {
                    gameAdapter.adMap.clear()
                    if (data != null) {
                        for (item in data) {
                            gameAdapter.adMap.put(item.ad_on, item)
                        }
                    }
                    gameAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Non-empty data shows the banner and applies the expanded style once; if the banner is
     * already visible it returns, so later updates do not reset the style. Null or empty data
     * hides the banner and forces the collapsed style.
     */
    fun observeBanner() {
        BannerHelper.bindBanner(
            lifecycle,
            BannerHelper.BannerPosition.HOME, binding.bannerView,
            object :
                BannerHelper.BannerDataCallback {
                override fun onBannerData(data: MutableList<BannerData>?) {
                    if (data != null && !data.isEmpty()) {
                        if (binding.bannerView.getVisibility() == View.VISIBLE) {
                            return
                        }
                        binding.bannerView.setVisibility(View.VISIBLE)
                        applyAppBarState(this@HomeFragmentV3, State.EXPANDED)
                    } else {
                        binding.bannerView.setVisibility(View.GONE)
                        applyAppBarState(this@HomeFragmentV3, State.COLLAPSED)
                    }
                }
            })
    }

    /**
     * Maps each search-bar ad to its advert_name, so null entries give null text, and hands the
     * list to the search switcher. A null or empty list leaves the current words in place.
     */
    override fun setList(list: MutableList<SearchBarAdData?>?) {
        if (list != null && !list.isEmpty()) {
            val contents: MutableList<String?> = ArrayList<String?>(list.size)
            for (data in list) {
                contents.add(data?.advert_name)
            }
            binding.noticeSwitcher.setData(contents.toMutableList())
        }
    }


    /**
     * With loadMore the page is appended as a copy; otherwise it replaces the list. Null data
     * changes nothing.
     */
    override fun updateItems(data: MutableList<GameListItem?>?, loadMore: Boolean) {
        if (data == null) return
        if (loadMore) {
            gameAdapter.addData(data.toMutableList())
        } else {
            gameAdapter.setNewData(data)
        }
    }

    /**
     * Shows RedPacketDialog with JUST_OPEN false; the other path in showNetworkError passes true.
     */
    override fun finishPage() {
        val redPacketDialog = RedPacketDialog()
        val args = Bundle()
        args.putBoolean("JUST_OPEN", false)
        redPacketDialog.setArguments(args)
        redPacketDialog.show(parentFragmentManager, "RedPacketDialog")
    }

    /**
     * When AppConfig.showRedPacket is set, RedPacketGetDialog is shown instead of RedPacketDialog.
     */
    override fun showNetworkError() {
        if (AppConfig.showRedPacket) {
            val redPacketGetDialog: BaseDialogFragment<*, *> =
                RedPacketGetDialog()
            redPacketGetDialog.show(parentFragmentManager, "RedPacketGetDialog")
        } else {
            val redPacketDialog = RedPacketDialog()
            val args = Bundle()
            args.putBoolean("JUST_OPEN", true)
            redPacketDialog.setArguments(args)
            redPacketDialog.show(parentFragmentManager, "RedPacketDialog")
        }
    }

    /**
     * Shows the notification permission dialog only when notifications are off and the presenter
     * says the dialog is due. A failed lookup counts as enabled, so nothing is shown. The show
     * time is stored in AppConfig before the dialog opens.
     */
    override fun hideLoading() {
        val ctx = context
        var notificationsEnabled = true
        if (ctx != null) {
            try {
                notificationsEnabled = NotificationManagerCompat.from(ctx.getApplicationContext())
                    .areNotificationsEnabled()
            } catch (e: Exception) {
            }
        }
        if (notificationsEnabled) {
            return
        }
        if (presenter.shouldShowNotifyDialog()) {
            AppConfig.setLastShowNotificationTime(System.currentTimeMillis())
            val dialog =
                AlertDialog.Builder(requireContext()).create()
            // setContentView after show replaces the alert's own layout with dialog_permission.
            // The dialog can be left only through its two buttons.
            dialog.show()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.getWindow()
            if (window != null) {
                FenroNiaUtils.setStatusBarTint(
                    window,
                    null
                )
            }
            val view = View.inflate(getContext(), R.layout.dialog_permission, null)
            dialog.setContentView(view)
            val tvOk = view.findViewById<TextView>(R.id.tv_ok)
            val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
            tvOk?.setOnClickListener(
                NotiDialogClickListener(
                    dialog,
                    this
                )
            )
            tvCancel?.setOnClickListener(
                NotiDialogCancelListener(
                    dialog,
                    this
                )
            )
        }
    }

    /**
     * The whole response is sent to LimitShowDialog as JSON in its arguments, under limit_web.
     */
    override fun setPageInfo(response: DataResponse) {
        val dialog = LimitShowDialog()
        val bundle = Bundle()
        bundle.putString("limit_web", Gson().toJson(response))
        dialog.setArguments(bundle)
        dialog.show(parentFragmentManager, "LimitShowDialog")
    }

    /**
     * A non-empty bgUrl shows the header and loads the image into messageIcon; an empty one hides
     * it. The click listener is set only for a non-empty url, so an earlier listener stays when
     * url turns empty.
     */
    override fun showDialog(bgUrl: String?, url: String?) {
        if (!TextUtils.isEmpty(bgUrl)) {
            binding.headerLayout.setVisibility(View.VISIBLE)
            val task =
                Glide.with(binding.messageIcon).load(bgUrl)
            task.into(binding.messageIcon)
        } else {
            binding.headerLayout.setVisibility(View.GONE)
        }
        if (!TextUtils.isEmpty(url)) {
            binding.headerLayout.setOnClickListener(
                WebLimitClickListener(this, url)
            )
        }
    }

    /**
     * The HomeConfig goes to LimitOpenDialog as JSON under adv_data.
     */
    override fun showFooter(response: HomeConfig) {
        val showDialog = LimitOpenDialog()
        val bundle = Bundle()
        bundle.putString("adv_data", Gson().toJson(response))
        showDialog.setArguments(bundle)
        showDialog.show(parentFragmentManager, "LimitOpenDialog")
    }

    /**
     * Sets AppConfig's wechat official shown flag before opening SimpleActionDialog with TYPE 11.
     */
    override fun clearCache() {
        if (parentFragmentManager != null) {
            AppConfig.setWechatOfficialShown(true)
            val dialog = SimpleActionDialog()
            val args = Bundle()
            args.putInt("TYPE", 11)
            dialog.setArguments(args)
            dialog.show(parentFragmentManager, "SimpleActionDialog")
        }
    }

    /**
     * Opens SimpleActionDialog with TYPE 7, under the same tag that clearCache uses.
     */
    override fun scrollToTop() {
        if (parentFragmentManager != null) {
            val dialog = SimpleActionDialog()
            val args = Bundle()
            args.putInt(
                "TYPE",
                7
            )
            dialog.setArguments(args)
            dialog.show(parentFragmentManager, "SimpleActionDialog")
        }
    }

    /**
     * TemplateData items fill the ad header's inner list, not the top banner.
     */
    override fun setBanners(items: MutableList<TemplateData?>?) {
        feedAdapter.setNewData(items)
    }

    fun closeDialogs() {
        DialogHelper.closeDialogs(parentFragmentManager)
    }

    /**
     * View.post queues r on the UI thread's message queue, so it runs after the work in progress.
     */
    override fun postOnView(r: Runnable) {
        binding.contentFrame.post(r)
    }

    override fun getAdapter(): BaseListAdapter<*, *> {
        return gameAdapter
    }

    /**
     * A non-empty list shows the notice switcher. A tap logs the announcement event and passes
     * NoticeDetailAction to PresetConfigHolder.getPresetConfig. Null or empty hides the switcher.
     */
    override fun setTabs(loadMoreMesssages: MutableList<NoticeData?>?) {
        if (loadMoreMesssages != null && !loadMoreMesssages.isEmpty()) {
            listHeaderBinding.tvNoticeSwitcher.setVisibility(View.VISIBLE)
            listHeaderBinding.tvNoticeSwitcher.setOnItemClickListener(object :
                CommonTextSwitcherView.OnItemClickListener {
                override fun onItemClick(data: Any?) {
                    val item = data as NoticeData?
                    if (item != null) {
                        MobclickAgent.onEvent(context, "announcement")
                        PresetConfigHolder.getPresetConfig(
                            NoticeDetailAction(
                                this@HomeFragmentV3,
                                item
                            )
                        )
                    }
                }
            })
            listHeaderBinding.tvNoticeSwitcher.setData(loadMoreMesssages.toMutableList())
        } else {
            listHeaderBinding.tvNoticeSwitcher.setVisibility(View.GONE)
        }
    }


    override fun setFilters(button: MutableList<HomeBtnData?>?) {
        if (button != null && !button.isEmpty()) {
            // Drops the previous decoration, so repeated calls do not add the spacing twice.
            if (listHeaderBinding.recyclerBtns.getItemDecorationCount() != 0) {
                listHeaderBinding.recyclerBtns.removeItemDecorationAt(0)
            }
            // verticalSpacing holds the row width. When layoutBtns is not laid out yet, the
            // fallbacks are the display size from the context, then from the activity, then the
            // display metrics, then the content frame, then 1080, minus 30dp.
            var verticalSpacing = listHeaderBinding.layoutBtns.getWidth()
            if (verticalSpacing == 0) {
                val wm =
                    (if (context == null) null else context!!.getSystemService(Context.WINDOW_SERVICE)) as WindowManager?
                var width: Int
                val outSize1 = Point()
                if (wm != null) {
                    val display = wm.getDefaultDisplay()
                    if (display != null) {
                        display.getSize(outSize1)
                    }
                }

                width = outSize1.x
                if (width == 0) {
                    val wm2 = activity?.windowManager
                    val outSize2 = Point()
                    if (wm2 != null) {
                        val display = wm2.getDefaultDisplay()
                        if (display != null) {
                            display.getSize(outSize2)
                        }
                    }

                    width = outSize2.x
                }
                if (width == 0) width =
                    context?.resources?.displayMetrics?.widthPixels ?: 0
                if (width == 0) {
                    width = binding.contentFrame.getWidth()
                }
                if (width == 0) {
                    width = 1080
                }
                verticalSpacing = width - CommonUtils.dp2px(30f)
            }
            listHeaderBinding.recyclerBtns.setLayoutManager(
                LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )
            )
            val horizontalSpacing: Int
            // Up to 5 buttons: five 45dp buttons plus 4 gaps fill the width. More: 5.5 buttons
            // show with 5 gaps. Example at width 1080 px, if dp2px(30) is 90 and dp2px(45) is 135:
            // (990 - 675) / 4 = 78 px; with 6 or more buttons, (990 - 742.5) / 5 = 49 px.
            if (button.size <= 5) {
                horizontalSpacing =
                    (verticalSpacing - CommonUtils.dp2px(45f) * 5) / 4
            } else {
                horizontalSpacing =
                    ((verticalSpacing.toDouble() - CommonUtils.dp2px(45f) * 5.5) / 5.0).toInt()
            }
            listHeaderBinding.recyclerBtns.addItemDecoration(
                SpaceItemDecoration(
                    0, horizontalSpacing, button.size
                )
            )
        }
        // A null or empty list still reaches the adapter, which clears the buttons.
        buttonAdapter.setNewData(button)
    }

    /**
     * 0 hides the badge, 1 to 99 shows the number, and anything above 99 shows an ellipsis.
     */
    override fun setCurrentTab(current: Int) {
        if (current == 0) {
            binding.moreText.setVisibility(View.GONE)
        } else {
            binding.moreText.setVisibility(View.VISIBLE)
            if (current > 99) {
                binding.moreText.setText("...")
            } else {
                binding.moreText.setText(current.toString())
            }
        }
    }

    /**
     * The warning strip shows only with a non-empty game_list and non-null content. Content that
     * contains a font tag is parsed as HTML; any other text is shown as it is.
     */
    override fun setHeaderData(data: HomeWarningData?) {
        if (data?.game_list != null && !data.game_list!!.isEmpty() && data.content != null) {
            binding.searchLayout.setVisibility(View.VISIBLE)
            val title =
                if (data.content!!.contains("<font")) Html.fromHtml(data.content) else data.content
            binding.titleText.setText(title)
            binding.searchLayout.setOnClickListener(
                GameListItemClickListener(data, this)
            )
        } else {
            binding.searchLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Writes the NoticeData subject into the row's tv_notice_content. A missing view is skipped,
     * and a null notice gives null text.
     */
    private class NoticeBinder : CommonTextSwitcherView.TextSwitcherListener {
        override fun bind(view: View, data: Any?) {
            val notice = data as NoticeData?
            view.findViewById<TextView?>(R.id.tv_notice_content)?.text = notice?.noticeSubject
        }
    }

    companion object {
        /**
         * Stores the state for searchBinder, then swaps the icons, the bar background and the
         * search text color. Expanded and idle turn off clipping on the coordinator layout, so
         * children may draw past its bounds; collapsed turns clipping back on.
         */
        fun applyAppBarState(fragment: HomeFragmentV3, state: State) {
            fragment.appBarState = state
            when (state) {
                State.EXPANDED -> {
                    fragment.binding.coordinatorLayout.setClipChildren(false)
                    fragment.binding.coordinatorLayout.setClipToPadding(false)
                    fragment.binding.searchIcon.setImageResource(R.mipmap.ic_home_notice)
                    fragment.binding.scanIcon.setImageResource(R.mipmap.ic_home_search)
                    fragment.binding.statusBarView
                        .setBackgroundResource(R.drawable.bg_home_search)
                    if (fragment.noticeTextView != null) fragment.noticeTextView!!.setTextColor(
                        Color.parseColor("#4D000000")
                    )
                }

                State.COLLAPSED -> {
                    fragment.binding.searchIcon.setImageResource(R.mipmap.ic_home_notice_whitebg)
                    fragment.binding.scanIcon.setImageResource(R.mipmap.ic_home_search_whitebg)
                    fragment.binding.statusBarView
                        .setBackgroundResource(R.drawable.bg_home_search_whitebg)
                    if (fragment.noticeTextView != null) fragment.noticeTextView!!.setTextColor(
                        Color.parseColor("#C8C9CC")
                    )
                    fragment.binding.coordinatorLayout.setClipChildren(true)
                    fragment.binding.coordinatorLayout.setClipToPadding(true)
                }

                State.IDLE -> {
                    fragment.binding.coordinatorLayout.setClipChildren(false)
                    fragment.binding.coordinatorLayout.setClipToPadding(false)
                }
            }
        }

        /**
         * Only READ_PHONE_STATE. onResume checks the same permission by its literal string.
         */
        private val REQUIRED_PERMISSONS: Array<String> =
            arrayOf("android.permission.READ_PHONE_STATE")
    }
}
