/*
 * Drives a game detail page through its ListContentView. Each request method launches a coroutine
 * in the view's lifeScope, sends errors to AdConstants.ON_ERROR and hands the parsed result back
 * to the view. A request is skipped when the view or its scope is null. getGameDetail starts two
 * independent requests, so their results can reach the view in either order. getDeviceIdStatus
 * makes no request and reports through its callback before returning.
 */
package com.android.youzhuan.v2.presenter.gamedetail

import rxhttp.wrapper.parse.SimpleParser
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.RxHttp
import app.device.identity.DeviceIds
import app.data.model2.GameDetailData
import app.data.model2.GameStepExtraData
import app.data.model.ApiResult
import app.data.model.BaseResponse2
import app.data.model.GameDownloadData
import app.net.http.AdConstants
import app.net.http.BaseResultParser
import app.ui.state.list.ListContentView
import app.gamedetail.action.reqDetailPopup
import rxhttp.toParser
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.base.base.BasePresenter
import android.os.Build

class GameDetailPresenter(view: ListContentView) : BasePresenter<ListContentView>(view) {

    var loadingVisible: Boolean = false
    var adFinished: Boolean = false

    /** The detail page, or null once it is gone. */
    val listView: ListContentView?
        get() = view

    // 游戏绑定
    fun gameBind(adId: String) {
        // Returns before launching anything if the view or its scope is already gone.
        val lifeScope = view?.lifeScope ?:  return
        lifeScope.launch({
            val params = mapOf("ad_id" to adId)
            val response = RxHttp.postForm("/v2/cpl/bind")
                .apply { (param as FormParam).addAll(params) }
                .toParser(object : SimpleParser<BaseResponse2>() {})
                .await()
            // The response goes to setFooter without an isOk check, so the view must handle failed
            // bind results itself.
            view?.setFooter(response)
        }, AdConstants.ON_ERROR)
    }



    // 获取游戏详情数据
    fun getGameDetail(adId: String, isCanPlay: Boolean = false) {
        // 基类标记未置位时先显示加载状态
        if (!isLoaded){
            view?.initData()
        }

        // onFinally calls initView whether the detail request succeeds or fails, so the loading
        // state set by initData always ends.
        view?.lifeScope?.launch({
            val response = RxHttp.get("/v2/cpl/detail")
                .apply { param.add("ad_id", adId) }
                .toParser(object : BaseResultParser<ApiResult<GameDetailData>>() {})
                .await()
                // Unlike the project request below, updateList gets the response whether or not it
                // is ok.
                view?.updateList(response)
        }, AdConstants.ON_ERROR,
            onFinally = {
                view?.initView()
            }
        )

        view?.lifeScope?.launch({
            val response = RxHttp.get("/v2/cpl/project")
                .apply { param.add("ad_id", adId) }
                .toParser(object : BaseResultParser<ApiResult<GameStepExtraData>>() {})
                .await()
            // Failed project responses are dropped silently, and isCanPlay is passed through
            // unchanged.
            if (response.isOk()) {
                view?.setRefreshing(response.data,isCanPlay)
            }
        }, AdConstants.ON_ERROR)
    }

    fun getDownloadStatus(adId: String, isDownload: Boolean) {
        // A logged-out user gets no request and no setStatus call at all.
        if (!YouzhuanApplication.isLogin()){
            return
        }
        view?.lifeScope?.launch({
            // The flag is inverted on the wire: isDownload true sends 0, false sends 1.
            val param = mapOf("advert_id" to adId, "is_download" to if (isDownload) 0 else 1)
            val response = RxHttp.postForm("/v2/cpl/checkdownload")
                .apply { (this.param as FormParam).addAll(param) }
                .toParser(object : BaseResultParser<ApiResult<GameDownloadData>>() {})
                .await()
            if (response.isOk()) {
                view?.setStatus(response.data,isDownload)
            }
        }, AdConstants.ON_ERROR)
    }

    // 游戏详情弹窗
    fun getDetailPopup(adId: String) {
        // The request itself lives in reqDetailPopup, which gets this presenter so it can reach
        // the view.
        view?.lifeScope?.launch({ reqDetailPopup(adId, this@GameDetailPresenter) }, AdConstants.ON_ERROR)
    }

    fun reportUserLog(gameId:String, type: String) {
        view?.lifeScope?.launch({
            // The response is never read, so logging is fire-and-forget and only errors surface,
            // through ON_ERROR.
            val response   = RxHttp.postForm("/v2/cpl/recordlog")
                .apply {
                    (param as FormParam).add("ad_id",gameId)
                    (param as FormParam).add("log_type",type)
                }
                .toParser(object : SimpleParser<BaseResponse2>() {})
                .await()
        }, AdConstants.ON_ERROR)
    }

    fun getDeviceIdStatus(callback: DeviceIds.ResultCallback) {
        val ctx = view?.context
        // A valid id is checked first, so a special device with an id reports SPECIAL_DEVICE even
        // without OAID permission. NO_PERM applies only on SDK 29 or later when no id is valid;
        // every other case becomes NO_ID.
        val status: DeviceIds.IdStatus = if (DeviceIds.anyIdValid(ctx)) {
            if (DeviceIds.isSpecialDevice()) DeviceIds.IdStatus.SPECIAL_DEVICE else DeviceIds.IdStatus.VALID
        } else if (Build.VERSION.SDK_INT >= 29 && !DeviceIds.hasOaidPerm) {
            DeviceIds.IdStatus.NO_PERM
        } else {
            DeviceIds.IdStatus.NO_ID
        }
        // The callback runs exactly once, synchronously, on the caller's thread.
        callback.onResult(status)
    }
}
