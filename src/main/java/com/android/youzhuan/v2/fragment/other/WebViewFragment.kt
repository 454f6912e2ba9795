/*
 * Shows a WebView that loads the page given in the "url" argument and exposes a JavaScript bridge
 * so page scripts can read the login token, navigate, open a browser, route to app screens and
 * start an invite share. For logged-in users on backend pages, buildUrl adds an Authorization
 * query parameter on every load. Bridge methods run on a WebView background thread, so the ones
 * that touch the WebView post their work through runOnUi. Sharing takes two steps: an EventBus
 * ShareEvent sets shareBackPending and calls shareInvite. On the next onResume the flag is cleared
 * and the page's onShareBack() script runs once. A LoginEvent reloads the page so the new token is
 * applied.
 */
package com.android.youzhuan.v2.fragment.other

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.rxLifeScope
import androidx.viewbinding.ViewBinding
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.base.base.BasePresenter
import com.android.youzhuan.v2.activity.invite.InvitePosterV2Activity
import com.android.youzhuan.v2.dialog.invite.MyQrcodeDialog
import app.ui.activitystack.Logger2
import ui.base.dialog.BaseFragment
import ui.base.dialog.DialogView
import app.share.model.LoginEvent
import app.share.model.ShareEvent
import app.cyratra.utils.ShareType
import app.data.model.InviteInfoData
import app.data.model2.ShareData
import com.appkit.core.databinding.FragmentWebViewBinding
import com.app.core.http.RequestErrorHandler
import app.cyratra.utils.ImageCallback
import com.app.core.utils.ShareHelper
import app.cyratra.utils.WxApiHolder
import app.share.wechat.ShareScene
import app.share.wechat.WeChatWebpageTarget
import app.ui.fragment.InviteHomeFetcher
import app.ui.fragment.WebViewCallbackRunnable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import app.sync.util.CommonUtils

class WebViewFragment : BaseFragment<ViewBinding, BasePresenter<DialogView>>() {

    /**
     * Invite data that onShareConfirm shares. It is set from outside this class, and shareInvite
     * accepts null by falling back to empty strings.
     */
    var inviteInfo: InviteInfoData? = null

    /**
     * Set when a share starts and cleared on the next onResume, so the page is told about the
     * share exactly once.
     */
    private var shareBackPending = false

    private val pageName = "webview"

    private var url = ""

    private val mBinding: FragmentWebViewBinding
        get() = binding as FragmentWebViewBinding

    companion object {
        const val DEFAULT_MODE = 0

        // Runs the block on the hosting activity's UI thread; does nothing without an activity
        fun runOnUi(fragment: WebViewFragment, block: () -> Unit) {
            fragment.activity?.runOnUiThread(WebViewCallbackRunnable(fragment, block))
        }
    }


    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentWebViewBinding.inflate(inflater)
    }

    @SuppressLint("AddJavascriptInterface")
    override fun initView() {
        super.initView()
        // A missing argument leaves an empty url, which buildUrl returns unchanged.
        url = arguments?.getString("url") ?: ""
        mBinding.titleBar.visibility = View.GONE
        // The same bridge class is registered under two JavaScript names, and each name gets its
        // own instance.
        mBinding.webView.addJavascriptInterface(FragmentJavaScriptObject(), "android")
        mBinding.webView.addJavascriptInterface(FragmentJavaScriptObject(), "upi")
        url.let { it ->
            Logger2.logInfo("origin webview url:$it")
            Logger2.logInfo("loginUrl:$it")
            Logger2.logInfo("processed webview url:$it")
        }
        // The first load also goes through buildUrl, so a logged-in user's token is applied from
        // the start.
        reloadPage()
    }

    override fun onResume() {
        super.onResume()
        if (shareBackPending) {
            // Clearing the flag before posting keeps a later resume from calling onShareBack
            // again.
            shareBackPending = false
            runOnUi(this) {
                mBinding.webView.loadUrl("javascript:onShareBack()")
            }
        }
    }

    @Subscribe
    fun onShareConfirm(event: ShareEvent) {
        // The flag is set before sharing, so returning from the share app or dialog resumes the
        // fragment and notifies the page.
        shareBackPending = true
        shareInvite(inviteInfo, event)
    }

    override fun onRetry() {
        reloadPage()
    }

    override fun createPresenter(): BasePresenter<DialogView> {
        return object : BasePresenter<DialogView>(this@WebViewFragment) {}
    }

    fun reloadPage() {
        Logger2.logInfo("reload url:${this@WebViewFragment.url}")
        // Building the URL on every reload means a login since the last load adds the token.
        mBinding.webView.loadUrl(buildUrl(this@WebViewFragment.url))
    }

    override fun refreshWebView() {
        // reload() reuses the URL already loaded and does not pass through buildUrl, so the token
        // state is not refreshed.
        mBinding.webView.reload()
    }

    // Appends the Authorization query parameter when the user is logged in and the page is the backend's own
    fun buildUrl(url: String): String {
        if (!YouzhuanApplication.isLogin() || !YouzhuanApplication.isBackendPage(url)) {
            return url
        }
        val hasQuery = url.contains("?")
        return url + (if (hasQuery) "&Authorization=" else "?Authorization=") +
                YouzhuanApplication.tokenType + ' ' + YouzhuanApplication.accessToken
    }

    inner class FragmentJavaScriptObject {
        @JavascriptInterface
        fun getToken(): String {
            // Returns an empty string unless an access token exists and the WebView's currentUrl
            // is a backend page. Otherwise it returns tokenType and accessToken joined by a space,
            // the same form as the query parameter.
            return if (YouzhuanApplication.accessToken.isNullOrEmpty() || !YouzhuanApplication.isBackendPage(mBinding.webView.currentUrl)) "" else "${YouzhuanApplication.tokenType} ${YouzhuanApplication.accessToken}"
        }

        @JavascriptInterface
        fun back() {
            // If the fragment has no activity, runOnUi drops the call without notice.
            runOnUi(this@WebViewFragment) {
                if (mBinding.webView.canGoBack()) {
                    mBinding.webView.goBack()
                }
            }
        }

        @JavascriptInterface
        fun appVer(): String = "1.0.3"

        @JavascriptInterface
        fun getStatusBarHeight(): Int {
            return CommonUtils.getStatusBarHeight()
        }

        @JavascriptInterface
        fun loadUrl(url: String) {
            runOnUi(this@WebViewFragment) {
                mBinding.webView.loadUrl(url)
            }
        }

        @JavascriptInterface
        fun showToast(msg: String) {
            CommonUtils.showToastOnMain(msg)
        }

        @JavascriptInterface
        fun openBrowser(url: String) {
            try {
                // Any exception, for example when no app can handle the Intent, is swallowed, so
                // the page gets no result.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (ignore: Exception) {
            }
        }

        @JavascriptInterface
        fun clearBackHistory() {
            runOnUi(this@WebViewFragment) {
                mBinding.webView.clearHistory()
            }
        }

        @JavascriptInterface
        fun inviteShare() {
            runOnUi(this@WebViewFragment) {
                // The fetch runs in rxLifeScope, which is tied to the fragment's lifecycle, and
                // its errors go to RequestErrorHandler.
                this@WebViewFragment.rxLifeScope
                    .launch({ InviteHomeFetcher(this@WebViewFragment).fetch() }, RequestErrorHandler)
            }
        }

        @JavascriptInterface
        fun routePage(type: String, extra: String?) {
            Logger2.logInfo("routePage:type=$type extra = $extra")
            // context is nullable here and is passed to CommonUtils.routeTo unchanged.
            CommonUtils.routeTo(context, type, extra)
        }
    }


    override fun isLoginRequired(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return pageName
    }

    @Subscribe
    fun onLogin(event: LoginEvent) {
        Logger2.logInfo("Login")
        // Reloads through buildUrl so the freshly issued token reaches the page.
        reloadPage()
    }
}

/** Shares the invite [inviteInfo] tells of the way [event] asks (the web page's and the invite page's share rows). */
fun Fragment.shareInvite(inviteInfo: InviteInfoData?, event: ShareEvent) {
    // invite_pic serves as the card image for the WeChat friend share and as the image for the
    // DEFAULT share.
    var shareImageUrl = inviteInfo?.invite_pic
    when (event.shareType) {
        //微信好友
        ShareType.WECHAT_FRIENDS -> {
            val context = requireContext()
            var url = inviteInfo?.invite_url ?: ""
            var title = inviteInfo?.invite_title ?: ""
            var desc = inviteInfo?.invite_content ?: ""
            val scene: ShareScene = ShareScene.SceneFriend
            val wxapi = WxApiHolder.getWxApi()
            if (!wxapi.isWXAppInstalled) {
                CommonUtils.showToast("您还未安装微信客户端")
            } else {
                // Returns silently when either the image or the link is empty, because the webpage
                // card needs both.
                if (TextUtils.isEmpty(shareImageUrl) || TextUtils.isEmpty(url)) return
                // Glide loads the image center-cropped to 200x200 and hands the bitmap to
                // WeChatWebpageTarget, which builds the webpage share from url, title and desc for
                // the friend scene.
                Glide.with(context).asBitmap()
                    .load(shareImageUrl)
                    .apply(RequestOptions().centerCrop().override(200, 200))
                    .into(WeChatWebpageTarget(url, title, desc, scene) as Target<Bitmap>)
            }
        }
        ShareType.WECHAT_TIMELINE -> {
            val jsonConverter = Gson()
            try {
                val share_pic = inviteInfo?.moments_share_pic
                // moments_share_pic holds ShareData as JSON. A parse exception is caught below and
                // shown as a toast.
                val shareData = jsonConverter.fromJson(share_pic, ShareData::class.java)
                val context = context
                // ImageCallback.generate builds the share image under the "timeline-share" key and
                // reports either a file path or an error through the listener.
                ImageCallback.generate(
                    context,
                    shareData,
                    "timeline-share",
                    object : ImageCallback.Listener {
                        override fun onError() {
                            CommonUtils.showToast("生成分享图片失败")
                        }

                        override fun onSuccess(contentPath: String) {
                            Logger2.logInfo("wechat timeline path$contentPath")
                            // This reads the fragment's context when the callback fires, not the
                            // value captured before generate.
                            ShareHelper.shareImage(this@shareInvite.context, contentPath)
                        }
                    })
            } catch (ignored: Exception) {
                CommonUtils.showToast("获取分享配置失败")
            }
        }
        ShareType.DEFAULT -> {
            // Missing invite fields become empty strings.
            ShareHelper.shareInvite(
                activity,
                inviteInfo?.invite_title ?: "",
                inviteInfo?.invite_content ?: "",
                inviteInfo?.invite_url ?: "",
                inviteInfo?.invite_pic ?: "http://www.baidu.com"
            )
        }
        ShareType.POPULSRIZE_FRIENDS -> {
            // Posts userID as a form field. ShareImgCallback parses the reply into UserShareInfo,
            // and the fragment's lifecycle bounds the request.
            rxLifeScope.launch({
                val response =
                    RxHttp.postForm("userSettings.php?act=shareImg")
                        .addAll(
                            mapOf(
                                "userID" to YouzhuanApplication.userId.toString(),
                            )
                        )
                        .toParser(ShareImgCallback()).await()
                // Only an OK reply opens MyQrcodeDialog with the reply and the invite link. A
                // non-OK reply shows nothing, and exceptions go to RequestErrorHandler.
                if (response.isOk()) {
                    MyQrcodeDialog.newInstance(
                        response,
                        inviteInfo?.invite_url
                    ).show(parentFragmentManager, MyQrcodeDialog::class.java.simpleName)
                }

            }, RequestErrorHandler)
        }
        // 分享海报页面
        ShareType.DOWNLOAD_SHARE_POSTER -> InvitePosterV2Activity.ActivityLauncher.start(context,"invite_new202112")
        else -> {}
    }
}
