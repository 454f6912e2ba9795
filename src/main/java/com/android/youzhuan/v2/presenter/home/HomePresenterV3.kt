/*
 * Drives the home screen. Each request method launches a coroutine on the view's lifeScope, awaits
 * an RxHttp call parsed into a response type, and on success passes the data to the
 * RefreshContentView, calling getIView() again after the await. A chain of startup prompts also
 * runs through EventBus: checkUpdateTask starts it, and this class then handles OpenAdvTaskEvent,
 * RedPacketEvent, WechatEvent, WechatOfficialEvent and PopupEvent in that order. Each link either
 * shows something through the view, which ends the chain within this class, or posts the next
 * event; the wrapped error handlers also post the next event, so a failed request does not block
 * the later steps. AppConfig flags limit several prompts to one showing, and pendingPopup carries
 * a popup to the last step.
 */
package com.android.youzhuan.v2.presenter.home

import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.base.base.BasePresenter
import com.android.youzhuan.v2.activity.task.NewUserTaskActivity
import app.ui.activitystack.AppContextHolder
import app.device.identity.DateFormats
import app.device.identity.DeviceIds
import app.storage.AppConfig
import com.app.core.common.event.home.OpenAdvTaskEvent
import com.app.core.common.event.home.PopupEvent
import com.app.core.common.event.home.RedPacketEvent
import com.app.core.common.event.home.WechatEvent
import com.app.core.common.event.home.WechatOfficialEvent
import com.app.core.common.event.task.NewUserTaskLayerEvent
import app.data.model2.HomeIndexData
import app.data.model2.HomeWarningData
import app.data.model2.NewUserTaskData
import app.data.model.ApiResult
import app.data.model.VersionDialog as CheckUpdateResponse
import com.app.core.common.response.HomeBtnsResponse
import app.data.model.DataResponse2 as LayerResponse
import com.app.core.common.response.NoticeListResponse
import app.data.model.ResultResponse as OpenAdvResponse
import app.data.model.DataResponse as PopupResponse
import app.cyratra.utils.UpdateDialogHelper
import app.cyratra.utils.WechatBindChecker
import app.cyratra.utils.WechatOfficialAccountChecker
import app.cyratra.net.ErrorHandlers
import app.net.http.BaseResultParser as ResponseParser
import com.app.core.net.ViewErrorHandler
import app.newuser.guide.NewUserTaskGuide
import app.home.action.BottomGameListRequest
import app.home.action.HomeTabAction
import app.ui.state.refresh.RefreshContentView
import com.blankj.utilcode.util.NetworkUtils
import lib.ui.widget.kit.common.toast.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser
import java.util.Date

/**
 * 首页 Presenter V3
 */
class HomePresenterV3(view: RefreshContentView) : BasePresenter<RefreshContentView>(view) {

    var count = 0

    /** Temp storage for checkPopup */
    var pendingPopup: PopupResponse? = null

    override fun useEventBus(): Boolean = true

    fun loadHomeData(silent: Boolean = false) {
        val view = getIView() ?: return
        val scope = view.lifeScope ?: return
        // silent goes to BottomGameListRequest. Load errors go to a ViewErrorHandler built from
        // the view current at launch, and HomeTabAction is built around this presenter.
        scope.launch({ BottomGameListRequest(silent, this@HomePresenterV3).load() }, ViewErrorHandler(getIView()), null, HomeTabAction(this))
    }

    /**
     * 获取通知列表
     */
    fun reqNoticeList() {
        val view = getIView() ?: return
        val scope = view.lifeScope ?: return
        scope.launch({
            val request = RxHttp.get("/v2/other/notice")
            // Sends length=5 as a query parameter to the notice endpoint.
            request.add("length", 5)
            val response = request.toParser(object : ResponseParser<NoticeListResponse>() {})
            val ret = response.await()
            if (ret.isOk) {
                // The view is looked up again after the await, so a view that went away during the
                // request is skipped by ?. instead of being used.
                getIView()?.setTabs(ret.getData()?.list)
            }
        }, ErrorHandlers.DEFAULT)
    }

    /**
     * 获取版本更新提醒
     */
    fun checkUpdateTask() {
        // Built before the scope check, so the device ids are read even when no request follows.
        // Concatenating with "" turns a null id or channel into the text "null" instead of a null
        // value.
        val params: Map<String, Any> = mapOf(
            "device_tag" to (Build.BRAND + ""),
            "device_system" to ("Android " + Build.VERSION.RELEASE),
            "device_imei1" to (DeviceIds.getIMEI1(getIView()?.getContext()) + ""),
            "device_imei2" to (DeviceIds.getIMEI2(getIView()?.getContext()) + ""),
            "device_oaid" to (DeviceIds.getOAID() + ""),
            "app_source_from" to (YouzhuanApplication.channel + ""),
            "app_version" to "1.0.3",
            "version_number" to 10030,
            "inviter_id" to (YouzhuanApplication.inviterId.toString() + "")
        )
        val view = getIView()
        // With no view or scope, nothing is sent and the prompt chain does not start.
        val scope = view?.lifeScope ?: return
        scope.launch({
            val request = RxHttp.postForm("/v2/bootstrap/version_v3")
            request.addAll(params)
            val response = request.toParser(object : ResponseParser<CheckUpdateResponse>() {})
            val ret = response.await()
            // Only code 0 counts as success. Any other code skips the dialog and moves straight on
            // to OpenAdvTaskEvent.
            if (ret.getCode() == 0) {
                if (ret.getData().upgrade.is_available == 1) {
                    val isForce = ret.getData().upgrade.is_force
                    // A forced update ignores the once-a-day check below and always shows the
                    // dialog.
                    if (isForce == 1) {
                        // Force update, show dialog directly
                        UpdateDialogHelper.showUpdateDialog(ret, getIView()?.getContext())
                    } else {
                        // Non-force update, check whether it was already shown today
                        val showDate = AppConfig.getShowUpdateDate()
                        // Today is formatted with the day format and compared as text with the
                        // stored date. For example, when the stored date equals today's string,
                        // the dialog is skipped and the chain continues. This method only reads
                        // that date and never writes it.
                        val todayStr = DateFormats.dayFormat().format(Date())
                        if (todayStr != showDate) {
                            // Show dialog
                            UpdateDialogHelper.showUpdateDialog(ret, getIView()?.getContext())
                        } else {
                            // Post EventBus to continue chain
                            EventBus.getDefault().post(OpenAdvTaskEvent())
                        }
                    }
                } else {
                    // Post EventBus
                    EventBus.getDefault().post(OpenAdvTaskEvent())
                }
            } else {
                // Post EventBus
                EventBus.getDefault().post(OpenAdvTaskEvent())
            }
        }, ErrorHandlers.wrap { EventBus.getDefault().post(OpenAdvTaskEvent()) })
    }

    /**
     * 首页数据index
     */
    fun getGameTemplate() {
        val view = getIView() ?: return
        val scope = view.lifeScope ?: return
        scope.launch({
            val request = RxHttp.get("/v2/home/index")
            val response = request.toParser(object : ResponseParser<ApiResult<HomeIndexData>>() {})
            val ret = response.await()
            if (ret.isOk) {
                // A missing data object is treated as zero unread items.
                getIView()?.setCurrentTab(ret.getData()?.unread_count ?: 0)
                getIView()?.setBanners(ret.getData()?.template)
            }
        }, ErrorHandlers.DEFAULT, null, {
            // refreshData and hideLoading are passed as a separate block to launch rather than
            // placed inside the isOk branch, so they are not tied to a successful response.
            getIView()?.refreshData()
            getIView()?.hideLoading()
        })
    }

    /**
     * 首页-游赚任务
     */
    fun getHomeWarning() {
        // Logged-out users send no request and the header stays as it was.
        if (!YouzhuanApplication.isLoggedIn()) return
        val view = getIView() ?: return
        val scope = view.lifeScope ?: return
        scope.launch({
            val request = RxHttp.get("/v2/cpl/remind")
            val response = request.toParser(object : ResponseParser<ApiResult<HomeWarningData>>() {})
            val ret = response.await()
            if (ret.isOk) {
                getIView()?.setHeaderData(ret.getData())
            }
        }, ErrorHandlers.DEFAULT)
    }

    /**
     * 首页-按钮
     */
    fun getHomeBtns() {
        val view = getIView() ?: return
        val scope = view.lifeScope ?: return
        scope.launch({
            val request = RxHttp.get("/v2/other/icon")

            val response = request.toParser(object : ResponseParser<HomeBtnsResponse>() {})
            val ret = response.await()

            if (ret.isOk) {
                getIView()?.setFilters(ret.getData())
            }
        }, ErrorHandlers.DEFAULT)
    }

    /**
     * 刷新新用户任务数据
     */
    fun getNewUserTaskList() {
        val view = getIView() ?: return
        val scope = view.lifeScope ?: return
        scope.launch({
            val request = RxHttp.get("/v2/task/newuser/index")
            val response = request.toParser(object : SimpleParser<ApiResult<NewUserTaskData>>() {})
            val ret = response.await()
            if (ret.isOk) {
                getIView()?.setNewUserTask(ret.getData())
            } else {
                // A failed response passes null, so the view receives an explicit empty value
                // instead of keeping older task data.
                getIView()?.setNewUserTask(null)
            }
        }, ErrorHandlers.DEFAULT)
    }

    /**
     * 是否需要显示通知栏提醒
     */
    fun shouldShowNotifyDialog(): Boolean {
        val context = getIView()?.getContext()
        // A missing context or a failed lookup counts as "enabled", which makes the method return
        // false, so no reminder is shown when the state cannot be read.
        val areNotificationsEnabled = if (context != null) {
            try {
                NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()
            } catch (e: Exception) {
                true
            }
        } else {
            true
        }
        if (areNotificationsEnabled) return false
        val lastShownTime = AppConfig.getLastShowNotificationTime()
        val currentTime = System.currentTimeMillis()
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is one week. For example, if the
        // reminder was last shown three days ago, the gap is about 259,200,000 ms and the method
        // returns false. This method does not record the time itself.
        if (currentTime - lastShownTime < 7 * 24 * 60 * 60 * 1000L) return false
        return true
    }

    @Subscribe
    fun checkPopup(event: PopupEvent) {
        // Final link of the chain. A stored popup is shown only when its data says has_popup == 1.
        if (pendingPopup?.getData()?.has_popup == 1) {
            getIView()?.setPageInfo(pendingPopup!!)
            // Cleared after handing it to the view, so a later PopupEvent does not show the same
            // popup again.
            pendingPopup = null
        } else {
            if (!AppConfig.getHomeGuideShown()) {
                // The flag is set before showProgress, so only the first PopupEvent that arrives
                // without a popup triggers it.
                AppConfig.setHomeGuideShown(true)
                getIView()?.showProgress()
            }
        }
    }

    @Subscribe
    fun checkRedPacket(event: RedPacketEvent) {
        // 获取红包状态
        val view = getIView() ?: return
        val scope = view.lifeScope ?: return
        scope.launch({
            val params = HashMap<String, String>()
            // Falls back to the app-wide context when the view has none. The !! throws if that
            // context is null too.
            val androidId = DeviceIds.getAndroidId(getIView()?.getContext() ?: AppContextHolder.context!!)
            params["uuid"] = androidId ?: ""

            // An empty token selects the non-login layer endpoint. Both endpoints receive the same
            // uuid parameter.
            val request = if (TextUtils.isEmpty(YouzhuanApplication.token)) {
                RxHttp.get("/v2/other/layer/nonlogin")
            } else {
                RxHttp.get("/v2/other/layer/alreadylogin")
            }
            request.addAll(params)

            val response = request.toParser(object : SimpleParser<LayerResponse>() {})
            val ret = response.await()

            val data = ret.getData()
            // isLayer == 2 opens the new-user task flow instead of continuing the chain.
            if (data != null && data.isLayer == 2) {
                // Without a context the coroutine ends here and no further event is posted.
                val context = getIView()?.getContext() ?: return@launch
                if (!NetworkUtils.isConnected()) {
                    ToastUtil.show("当前无网络，请联网网络后再试")
                } else {
                    // Set before posting NewUserTaskLayerEvent, so subscribers already see
                    // NewUserTaskGuide.gameListOpened as true.
                    NewUserTaskGuide.gameListOpened = true

                    EventBus.getDefault().post(NewUserTaskLayerEvent())
                    // guideScale is raised to 1.0 before the activity starts, so later isLayer ==
                    // 2 answers do not start NewUserTaskActivity again while it stays at 1.0.
                    if (NewUserTaskGuide.guideScale < 1.0f) {
                        NewUserTaskGuide.guideScale = 1.0f
                        NewUserTaskActivity.start(context)
                    }
                }
            } else {
                val data = ret.getData()
                // isLayer == 1 ends the chain with a view action. Logged-out users also get
                // AppConfig.showRedPacket set before showNetworkError.
                if (data != null && data.isLayer == 1) {
                    if (TextUtils.isEmpty(YouzhuanApplication.token)) {
                        AppConfig.showRedPacket = true
                        getIView()?.showNetworkError()
                    } else {
                        getIView()?.finishPage()
                    }
                } else {
                    // Any other layer value, including a null data object, moves on to the WeChat
                    // check.
                    EventBus.getDefault().post(WechatEvent())
                }
            }
        }, ErrorHandlers.wrap { EventBus.getDefault().post(WechatEvent()) })
    }

    @Subscribe
    fun checkWechat(event: WechatEvent) {
        // Logged-out users skip the bind check and go on to the official-account step.
        if (TextUtils.isEmpty(YouzhuanApplication.token)) {
            EventBus.getDefault().post(WechatOfficialEvent())
            return
        }

        WechatBindChecker.check { status ->
            if (status == null || status == 0) {
                EventBus.getDefault().post(WechatOfficialEvent())
                return@check
            }
            if (status == 2) {
                // 异常
                if (AppConfig.getShowBindInvalid()) {
                    // The flag is cleared before the view is called, so the invalid-bind prompt
                    // appears only once. After that, status 2 just passes the chain on.
                    AppConfig.setShowBindInvalid(false)
                    getIView()?.scrollToTop()
                } else {
                    EventBus.getDefault().post(WechatOfficialEvent())
                }
            } else if (status == 1) {
                // 限流
                if (AppConfig.getShowRestrict()) {
                    // Works like the status-2 branch: the restrict prompt shows once and later
                    // checks continue the chain.
                    AppConfig.setShowRestrict(false)
                    getIView()?.showRestrict()
                } else {
                    EventBus.getDefault().post(WechatOfficialEvent())
                }
            }
        }
    }

    @Subscribe
    fun checkWechatOfficial(event: WechatOfficialEvent) {
        // Logged-out users skip straight to the popup step.
        if (TextUtils.isEmpty(YouzhuanApplication.token)) {
            EventBus.getDefault().post(PopupEvent())
            return
        }

        WechatOfficialAccountChecker.checkBind { status ->
            if (status == null || status == 0) {
                EventBus.getDefault().post(PopupEvent())
                return@checkBind
            }
            // A non-zero status shows clearCache only the first time, because of the stored flag.
            // Later checks continue to PopupEvent.
            if (!AppConfig.getWechatOfficialShown()) {
                AppConfig.setWechatOfficialShown(true)
                getIView()?.clearCache()
            } else {
                EventBus.getDefault().post(PopupEvent())
            }
        }
    }

    @Subscribe
    fun getOpenAdvTask(event: OpenAdvTaskEvent) {
        // Sends the same device fields as checkUpdateTask, except version_number and inviter_id.
        val params: HashMap<String, String> = hashMapOf(
            "device_tag" to (Build.BRAND + ""),
            "device_system" to ("Android " + Build.VERSION.RELEASE),
            "device_imei1" to (DeviceIds.getIMEI1(getIView()?.getContext()) + ""),
            "device_imei2" to (DeviceIds.getIMEI2(getIView()?.getContext()) + ""),
            "device_oaid" to (DeviceIds.getOAID() + ""),
            "app_version" to "1.0.3",
            "app_source_from" to (YouzhuanApplication.channel + "")
        )

        val view = getIView()
        val scope = view?.lifeScope ?: return
        scope.launch({
            // The path is given without a leading slash, unlike the other requests in this class.
            val request = RxHttp.postForm("v2/bootstrap/entry")
            request.addAll(params)
            val response = request.toParser(object : ResponseParser<OpenAdvResponse>() {})
            val ret = response.await()
            if (ret.getCode() == 0) {
                // A prompt in the answer goes to showFooter and ends the chain here. A missing
                // prompt, a non-zero code or a failed request continues with RedPacketEvent.
                if (ret.getData() != null && ret.getData().prompt != null) {
                    getIView()?.showFooter(ret.getData())
                } else {
                    EventBus.getDefault().post(RedPacketEvent())
                }
            } else {
                EventBus.getDefault().post(RedPacketEvent())
            }
        }, ErrorHandlers.wrap { EventBus.getDefault().post(RedPacketEvent()) })
    }

    /**
     * Sends this device's ids to /v2/device_register again once the home page is shown with the
     * phone-state permission, so ids read only with it reach the backend. The answer is not used.
     */
    fun reportDeviceInfo() {
        val view = getIView() ?: return
        val scope = view.lifeScope ?: return
        scope.launch({
            // Uses the view captured before launch, not a fresh getIView(), so the context comes
            // from the view present when the call started.
            val info = DeviceIds.getDeviceInfo(view.getContext())
            val params: Map<String, Any?> = mapOf(
                "uuid" to info.uuid, "oaid" to info.oaid, "platform" to info.platform,
                "imei" to info.imei, "imei2" to info.imei2, "imsi" to info.imsi,
                "registration_id" to info.registration_id, "mac_address" to info.mac_address,
                "wifi_bssid" to info.wifi_bssid, "is_root" to info.is_root, "is_emulator" to info.is_emulator,
                "device_brand" to info.device_brand, "device_type" to info.device_type
            )
            // The answer is awaited but discarded. Failures go only to ErrorHandlers.DEFAULT and
            // post no event.
            RxHttp.postForm("/v2/device_register").addAll(params)
                .toParser(object : ResponseParser<ApiResult<Any>>() {}).await()
        }, ErrorHandlers.DEFAULT)
    }
}
