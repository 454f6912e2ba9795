/*
 * Hosts a web page in a WebView and gives it a JavaScript bridge to native features: sharing,
 * clipboard, saving images, ads, title bar and status bar styling, and navigation. initView reads
 * the "url" extra and the optional "title" extra. It styles the system bars from the fullscreen
 * query flag, adds an Authorization query parameter for backend pages, and loads the page. Bridge
 * methods run off the UI thread, so most of them wrap their work in an action and pass it to
 * runOnUiIfActive, which posts it only while the activity is not destroyed. Native events reach
 * the page through evaluateJavascript, for example after an ad finishes or when the app resumes
 * after a share.
 */
package com.android.youzhuan.v2.activity.common

import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.Subscribe
import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.base.base.BaseActivity
import com.android.youzhuan.base.base.BasePresenter
import com.android.youzhuan.base.widget.CustomWebView
import app.ui.activitystack.Logger2
import ui.base.dialog.DialogView
import app.ui.binding.WebViewBinding
import app.share.model.LoginEvent
import com.android.youzhuan.share.model.AdWatched
import com.app.main.model.event.WechatBindEvent
import app.data.model2.ShareData
import app.webview.share.ActivityCallbackRunnable
import com.app.main.ui.webview.share.BackClickListener
import app.webview.share.LoadUrlAction
import app.webview.share.QqShareClickListener
import com.app.main.ui.webview.share.QqZoneShareClickListener
import com.app.main.ui.webview.share.ShareClickListener
import com.app.main.ui.webview.share.StoragePermissionCallback
import app.webview.share.WechatShareClickListener
import app.cyratra.utils.AdManager
import app.cyratra.utils.ClipboardReader
import app.cyratra.utils.InviteLockChecker
import com.zw.youpai.R
import app.sync.util.CommonUtils

/**
 * The presenter is an empty anonymous BasePresenter, so this screen's behaviour lives in the
 * activity and its bridge.
 */
class WebViewActivity : BaseActivity<WebViewBinding, BasePresenter<DialogView?>>() {
    override fun createViewBinding(): WebViewBinding? {
        return WebViewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<DialogView?>? {
        return object : BasePresenter<DialogView?>(this@WebViewActivity) {}
    }

    /**
     * The bridge's share method sets these share parameters before the share dialog is posted;
     * they start empty rather than null.
     */
    var shareUrl: String? = ""
    var shareContent: String? = ""
    var shareImageUrl: String? = ""
    var shareTitle = ""
    var pageUrl = ""
    //分享返回
    var isShareBackPending = false

    fun buildPageUrl(): String {
        val url: String = if (!TextUtils.isEmpty(YouzhuanApplication.accessToken) && YouzhuanApplication.isBackendPage(pageUrl)) {
            if (pageUrl.contains("?")) {
                "$pageUrl&Authorization=" + YouzhuanApplication.tokenType + " " + YouzhuanApplication.accessToken
            } else {
                "$pageUrl?Authorization=" + YouzhuanApplication.tokenType + " " + YouzhuanApplication.accessToken
            }
        } else {
            pageUrl
        }
        return url
    }

    @SuppressLint("AddJavascriptInterface")
    override fun initView() {
        // A missing or empty title leaves the header for the page's own title, which
        // onTitleChanged fills in later.
        val title = intent.getStringExtra("title")
        if (!TextUtils.isEmpty(title)) {
            binding!!.titleText.text = title
        }
        // The "url" extra is required and a missing one throws here; both Launcher methods return
        // early on an empty URL.
        pageUrl = intent.getStringExtra("url")!!


        // These are substring checks, so "fullscreen=1" is tested first. This mode hides the title
        // bar but keeps an opaque status bar: black on API 21–22, and white with dark icons from
        // API 23, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists.
        if (pageUrl.contains("fullscreen=1")) {
            binding!!.titleBar.visibility = View.GONE
            if (Build.VERSION.SDK_INT < 23) {
                if (Build.VERSION.SDK_INT >= 21) {
                    window.statusBarColor = Color.BLACK
                }
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.statusBarColor = Color.WHITE
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else if (pageUrl.contains("fullscreen=2")) {
            // "fullscreen=2" lets the page draw under a transparent status bar; the page can ask
            // getStatusBarHeight for the height it needs to pad.
            binding!!.titleBar.visibility = View.GONE
            Logger2.logInfo("setTransStatusBar")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= 21) {
                window.statusBarColor = Color.TRANSPARENT
            }
            if (Build.VERSION.SDK_INT >= 26) {
                window.navigationBarColor = Color.WHITE
            }
        } else {
            // Default mode keeps the title bar and uses the same bar styling as "fullscreen=1".
            if (Build.VERSION.SDK_INT < 23) {
                if (Build.VERSION.SDK_INT >= 21) {
                    window.statusBarColor = Color.BLACK
                }
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.statusBarColor = Color.WHITE
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        // The title is taken from the page only when the intent gave none, hideRightLayout removes
        // the share button, and each finished page load calls refreshLayout.
        binding!!.webView.setPageLoadListener(object : CustomWebView.PageLoadListener {
            override fun onTitleChanged(pageTitle: String) {
                Logger2.logInfo("onTitle received:$pageTitle")
                // The page title is only shown when no title was passed in the intent
                if (TextUtils.isEmpty(title)) {
                    binding!!.titleText.text = pageTitle
                }
            }

            override fun hideRightLayout() {
                binding!!.rightLayout.visibility = View.GONE
            }

            override fun onPageFinished() {
                refreshLayout()
            }
        })
        // Both header listeners receive the activity itself, so they work on its current fields
        // and WebView.
        binding!!.rightLayout.setOnClickListener(ShareClickListener(this))
        binding!!.backLayout.setOnClickListener(BackClickListener(this))
        // The same bridge class is registered twice, under "android" and "upi", as two instances,
        // so pages calling either name reach the same methods.
        binding!!.webView.addJavascriptInterface(JavaScriptObject(), "android")
        binding!!.webView.addJavascriptInterface(JavaScriptObject(), "upi")
        val webViewUrl = buildPageUrl()
        // The log prints pageUrl, not webViewUrl, so the token-bearing URL does not reach the log.
        Logger2.logInfo("webViewUrl:$pageUrl")
        binding!!.webView.loadUrl(webViewUrl)
    }

    /**
     * Request code 100 is a file-chooser result for the WebView, 199 only shows a success toast,
     * and any other code returns without a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var toastText = ""
        when (requestCode) {
            // On API 21+ the result is parsed with FileChooserParams.parseResult and sent to the
            // pending upload callback. The callback is then cleared so it is not answered twice,
            // and the method returns before the toast. Below API 21 this case falls through to a
            // failure toast.
            100 -> if (Build.VERSION.SDK_INT >= 21) {
                if (!destroyed) {
                    if (binding!!.webView.uploadMessage != null) {
                        binding!!.webView.uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                        binding!!.webView.uploadMessage = null
                    }
                }
                return
            } else {
                toastText = "上传文件失败"
            }

            199 -> {
                toastText = "分享成功"
            }

            else -> return
        }
        CommonUtils.showShortToast(toastText)
    }

    @Subscribe
    fun onLogin(event: LoginEvent) {
        Logger2.logInfo("onLogin")
        // Login and bind events both post a LoadUrlAction through runOnUiIfActive, so a destroyed
        // activity ignores them.
        val action = LoadUrlAction(this)
        runOnUiIfActive(this, action)
    }

    @Subscribe
    fun onWechatBind(event: WechatBindEvent) {
        Logger2.logInfo("onWechatBind")
        val action = LoadUrlAction(this)
        runOnUiIfActive(this, action)
    }

    /**
     * The screen opens without login; buildPageUrl adds the token only when one exists.
     */
    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun getPageName(): String? {
        return "webview"
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    /**
     * Back moves through the WebView's history first and closes the activity only when nothing is
     * left to go back to.
     */
    override fun onBackPressed() {
        if (binding!!.webView.canGoBack()) {
            binding!!.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Safe to call from the bridge thread: the script goes into an EvaluateScriptRunnable posted
     * to the UI thread, and it is dropped once the activity is destroyed.
     */
    fun evaluateJavascript(js: String?) {
        val action = EvaluateScriptRunnable(js, this@WebViewActivity)
        runOnUiIfActive(this@WebViewActivity, action)
    }

    /**
     * Teardown order is: load about:blank to stop the page, clear history, detach from the parent,
     * then destroy, all before super.onDestroy.
     */
    override fun onDestroy() {
        val webView = binding!!.webView
        if (webView != null) {
            webView.loadUrl("about:blank")
            webView.clearHistory()
            // The cast expects the WebView to still have a parent; a null parent throws here.
            val parent = webView.parent as ViewGroup
            parent.removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before the call, so a later resume without a new share does not call
        // onShareBack() again.
        if (isShareBackPending) {
            isShareBackPending = false
            evaluateJavascript("onShareBack()")
        }
    }

    @Subscribe
    fun onVideoWatchSuccess(event: AdWatched) {
        Logger2.logInfo("onVideoAdFinishedEvent")
        // AdWatched events for other scenes are ignored; identity comparison works because enum
        // constants are single instances.
        if (event.scene === AdManager.AdScene.SCENE_WEBVIEW) {
            Logger2.logInfo("onWebVideoSuccess")
            evaluateJavascript("onVideoFinished()")
        }
    }


    /**
     * The WebView calls these methods on its own background thread. View changes therefore go
     * through runOnUiIfActive, while value-returning methods such as getToken, readClipboard and
     * getStatusBarHeight answer the page synchronously.
     */
    inner class JavaScriptObject {
        @JavascriptInterface
        fun appVer(): String {
           // A fixed string that does not follow the installed package's version.
           return "1.0.3"
        }

        @JavascriptInterface
        fun showToast(msg: String) {
            CommonUtils.showToast(msg)
        }

        @JavascriptInterface
        fun share(
            url: String?,
            title: String,
            content: String?,
            imageUrl: String?,
            showQqZone: Boolean,
            showQq: Boolean
        ) {
            // The fields are written on the bridge thread before the dialog is posted. A null
            // image callback is passed here, unlike genAndShareImage and shareImageB64, which pass
            // callbacks.
            InviteLockChecker.checkInviteLockStatus()
            shareUrl = url
            shareContent = content
            shareTitle = title
            shareImageUrl = imageUrl
            Logger2.logInfo("share:url = $url  title=$title content = $content  imageUrl=$imageUrl")
            runOnUiIfActive(this@WebViewActivity) {
                showShareDialog(this@WebViewActivity, showQqZone, showQq, null)
            }
        }

        @JavascriptInterface
        fun genAndShareImage(shareObj: String) {
            InviteLockChecker.checkInviteLockStatus()
            // Gson parses the JSON string into ShareData, and malformed JSON throws before any
            // dialog is posted; the cast that follows only gives the result a nullable type.
            val data = Gson().fromJson<ShareData>(shareObj, ShareData::class.java)
            val shareData: ShareData? = (ShareData::class.java).cast(data)
            runOnUiIfActive(this@WebViewActivity) {
                showShareDialog(
                    this@WebViewActivity,
                    true,
                    true,
                    GenAndShareImageCallback(this@WebViewActivity, shareData)
                )
            }
        }

        @JavascriptInterface
        fun setTitle(title: String) {
            val action = SetTitleAction(this@WebViewActivity, title)
            runOnUiIfActive(this@WebViewActivity, action)
        }

        @JavascriptInterface
        fun setSubTitleAndIcon(title: String?, url: String?) {
            val action = SetSubTitleAction(this@WebViewActivity, title, url)
            runOnUiIfActive(this@WebViewActivity, action)
        }

        @JavascriptInterface
        fun copyToClipboard(content: String) {
            ClipboardReader.copyToClipboard(this@WebViewActivity.context, content)
        }

        @JavascriptInterface
        fun readClipboard(): String {
            // Returns "" when there is no context, no clipboard service, no primary clip, no
            // items, no text in the first item, or any exception; otherwise it returns the first
            // item's text.
            val ctx = this@WebViewActivity.context ?: return ""
            val clipboardManager = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return ""
            try {
                if (!clipboardManager.hasPrimaryClip() || clipboardManager.primaryClip == null)return ""
                return if (clipboardManager.primaryClip!!.itemCount > 0) {
                    (clipboardManager.primaryClip?.getItemAt(0)?.text ?: "").toString().takeIf { it.isNotEmpty() }
                        ?: ""
                } else ""
            } catch (e: Exception) { }
            return ""
        }

        @JavascriptInterface
        fun clearClipboard() {
            // Clearing replaces the clip with an empty plain-text clip that has an empty label;
            // any exception is printed and swallowed.
            val context = this@WebViewActivity.context   ?: return
            with(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager) {
                try {
                    setPrimaryClip(ClipData.newPlainText("", ""))
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        @JavascriptInterface
        fun openBrowser(url: String) {
            val action = OpenBrowserAction(url, this@WebViewActivity)
            runOnUiIfActive(this@WebViewActivity, action)
        }

        @JavascriptInterface
        fun routePage(pageType: String, extra: String?) {
            Logger2.logInfo("routePage:type=$pageType extra = $extra")
            CommonUtils.routeTo(this@WebViewActivity, pageType, extra)
        }

        @JavascriptInterface
        fun getToken(): String {
            // The token goes only to pages whose current URL passes isBackendPage, the same test
            // buildPageUrl uses. After the WebView navigates to a page that fails the test, the
            // page gets "".
            return if (TextUtils.isEmpty(YouzhuanApplication.accessToken) || !YouzhuanApplication.isBackendPage(binding!!.webView.currentUrl)) {
                ""
            } else {
                YouzhuanApplication.tokenType + " " + YouzhuanApplication.accessToken
            }
        }

        /**
         * 通知是否开启
         */
        @JavascriptInterface
        fun isNotificationEnabled(): Boolean {
            // If the check throws, the method reports true, so the page sees notifications as
            // enabled.
            return try {
                val NotifyMgr = NotificationManagerCompat.from(applicationContext)
                val isOpen = NotifyMgr.areNotificationsEnabled()
                isOpen
            } catch (e: Exception) {
                true
            }
        }

        /**
         * 跳转系统通知界面
         */
        @JavascriptInterface
        fun openNotification() {
            // On API 26+ this opens the app's notification settings by package name. Older
            // versions open the app details screen through a "package:" URI. A failure to start
            // either screen is only logged.
            var context = this@WebViewActivity
            try {
                val packageName = context.packageName
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //Android 8.0
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
                } else {
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri: Uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                }
                context.startActivity(intent)
            } catch (e: Exception) {
               Logger2.logError("GoToNotification",e.message)
            }
        }

        @JavascriptInterface
        fun clearBackHistory() {
            val clearBackHistoryAction = ClearHistoryAction(this@WebViewActivity)
            runOnUiIfActive(this@WebViewActivity, clearBackHistoryAction)
        }

        @JavascriptInterface
        fun loadUrl(pageUrl: String) {
            val action = LoadUrlInPageAction(this@WebViewActivity, pageUrl)
            runOnUiIfActive(this@WebViewActivity, action)
        }

        @JavascriptInterface
        fun close() {
            finish()
        }

        @JavascriptInterface
        fun back() {
            val backAction = BackAction(this@WebViewActivity)
            runOnUiIfActive(this@WebViewActivity, backAction)
        }

        @JavascriptInterface
        fun setLightStatusBarText() {
            val action = SetLightStatusBarAction(this@WebViewActivity)
            runOnUiIfActive(this@WebViewActivity, action)
        }

        @JavascriptInterface
        fun getStatusBarHeight(): Int {
            // The value comes from CommonUtils as is; the page gets the number without any unit
            // conversion here.
            return CommonUtils.getStatusBarHeight()
        }

        @JavascriptInterface
        fun hideTitleBar(hide: Boolean) {
            val action = HideTitleBarAction(this@WebViewActivity, hide)
            runOnUiIfActive(this@WebViewActivity, action)
        }

        @JavascriptInterface
        @SuppressLint("CheckResult")
        fun saveImage(url: String?, fileName: String?) {
            val action = SaveImageAction(this@WebViewActivity, fileName, url)
            runOnUiIfActive(this@WebViewActivity, action)
        }

        @JavascriptInterface
        @SuppressLint("CheckResult")
        fun saveImageB64(moduleName: String?, base64: String?) {
            val action = SaveImageB64Action(this@WebViewActivity, moduleName, base64)
            runOnUiIfActive(this@WebViewActivity, action)
        }

        @JavascriptInterface
        @SuppressLint("CheckResult")
        fun saveQrcode(url: String?, size: Int, fileName: String?) {
            // An empty URL or file name makes the call do nothing, and nothing is reported back to
            // the page.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
                return
            }
            val action = SaveQrcodeAction(this@WebViewActivity, url, size, fileName)
            runOnUiIfActive(this@WebViewActivity, action)
        }

        @JavascriptInterface
        fun shareImageB64(base64: String) {
            // Same flow as share and genAndShareImage: every share row is enabled, and the
            // callback receives the chosen SharePlatform.
            InviteLockChecker.checkInviteLockStatus()
            val callback = ShareImageB64Callback(this@WebViewActivity, base64)
            runOnUiIfActive(this@WebViewActivity) {
                showShareDialog(this@WebViewActivity, true, true, callback)
            }
        }

        @JavascriptInterface
        fun initAd() {
            val action = InitAdAction(this@WebViewActivity)
            runOnUiIfActive(this@WebViewActivity, action)
        }

        @JavascriptInterface
        fun showAds() {
            val action = ShowAdsAction(this@WebViewActivity)
            runOnUiIfActive(this@WebViewActivity, action)
        }

        @JavascriptInterface
        fun openWechat() {
            val action = OpenWechatAction(this@WebViewActivity, this)
            runOnUiIfActive(this@WebViewActivity, action)
        }

        @JavascriptInterface
        fun connectWechat() {
            val action = ConnectWechatAction(this@WebViewActivity)
            runOnUiIfActive(this@WebViewActivity, action)
        }
    }

    /**
     * Entry points for this screen; both drop an empty URL before building the intent, so they
     * never start it without a "url" extra.
     */
    object Launcher {
        @JvmStatic
        fun start(ctx: Context, url: String?) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent = CommonUtils.newIntentFor(WebViewActivity::class)
            intent.putExtra("url", url)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun startWithTitle(ctx: Context, url: String, title: String) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent = CommonUtils.newIntentFor(WebViewActivity::class)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            ctx.startActivity(intent)
        }

    }

    companion object {
        const val DEFAULT_INT = 0

        /**
         * The target that image-share callbacks receive from the dialog's listeners.
         */
        enum class SharePlatform {
            WECHAT, QQ, QQ_ZONE
        }

        /**
         * Builds a dialog from dialog_share_limit that sits at the bottom of the screen. Each
         * share row's listener gets the image callback, the activity, a visibility flag where one
         * applies, and the dialog.
         */
        fun showShareDialog(
            activity: WebViewActivity,
            showQqZone: Boolean,
            showQq: Boolean,
            imageCallback: ((SharePlatform) -> Unit)?
        ) {
            //分享弹框
            run {
                val builder = AlertDialog.Builder(activity.context, R.style.MyDialog)
                val create = builder.create()
                val root =
                    activity.layoutInflater.inflate(R.layout.dialog_share_limit, null, false) as LinearLayout

                val ll_qq = root.findViewById<LinearLayout>(R.id.ll_qq)
                val ll_qqzone = root.findViewById<LinearLayout>(R.id.ll_qqzone)
                val ll_wx = root.findViewById<LinearLayout>(R.id.ll_wx)
                val ll_wg = root.findViewById<LinearLayout>(R.id.ll_wxgroup)
                val tv_tit = root.findViewById<TextView>(R.id.tv_limit_tit)
                // The views are checked in a fixed order and only the first missing ID is
                // reported, by resource name; 0 means every view was found.
                val missingId = when {
                    ll_qq == null -> R.id.ll_qq
                    ll_qqzone == null -> R.id.ll_qqzone
                    ll_wx == null -> R.id.ll_wx
                    ll_wg == null -> R.id.ll_wxgroup
                    tv_tit == null -> R.id.tv_limit_tit
                    else -> 0
                }
                if (missingId != 0) {
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
                }


                // show() runs before setContentView and the attribute changes, so the dialog
                // builds its own content first and root then replaces it.
                val window = create.window!!
                window.setGravity(Gravity.BOTTOM)
                window.decorView.setPadding(0, 0, 0, 0)
                // 点击Dialog外部，Dialog是否消失
                create.setCanceledOnTouchOutside(true)
                create.show()
                window.setContentView(root) //设置弹出框加载的布局
                val lp = window.attributes //获取Dialog布局的参数
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Assigning flags replaces the window's existing flags with only FLAG_DIM_BEHIND;
                // dimAmount 0.7 sets how strongly the content behind is darkened.
                lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                lp.dimAmount = 0.7f
                window.attributes = lp //设置生效

                // The two visibility flags go to these listeners, and the image callback is shared
                // by all three.
                ll_wx!!.setOnClickListener(
                    WechatShareClickListener(
                        imageCallback,
                        activity,
                        showQqZone,
                        create
                    )
                )
                ll_qq!!.setOnClickListener(
                    QqShareClickListener(
                        imageCallback,
                        activity,
                        showQq,
                        create
                    )
                )
                ll_qqzone!!.setOnClickListener(QqZoneShareClickListener(imageCallback, activity, create))
            }
        }

        /**
         * destroyed is checked when the action is posted; the action runs inside an
         * ActivityCallbackRunnable built with the same activity.
         */
        fun runOnUiIfActive(activity: WebViewActivity, action: () -> Unit) {
            if (!activity.destroyed) {
                activity.runOnUiThread(ActivityCallbackRunnable(activity, action))
            }
        }


        fun requestStoragePermission(
            activity: WebViewActivity,
            callback: () -> Unit
        ) {
            // RxPermissions asks for WRITE_EXTERNAL_STORAGE, and the result goes to
            // StoragePermissionCallback along with the callback. Errors go to RxJava's
            // ON_ERROR_MISSING handler, the same default a one-argument subscribe uses.
            RxPermissions(activity).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe(
                StoragePermissionCallback(
                    activity,
                    callback
                ),
                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.emptyConsumer()
            )
        }

    }
}
