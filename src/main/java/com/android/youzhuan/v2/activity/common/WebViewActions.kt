package com.android.youzhuan.v2.activity.common

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.cyratra.utils.AdManager
import app.cyratra.utils.ImageCallback
import app.cyratra.utils.WxApiHolder
import app.data.model2.ShareData
import app.lib.task.executor.TaskExecutor
import app.sync.util.CommonUtils
import app.webview.share.Base64ImageDecoder
import app.webview.share.SaveBitmapCallback
import app.webview.share.ShareBase64Action
import app.webview.share.ShareImageCallback
import app.webview.share.SaveImageToGalleryAction
import app.webview.share.SaveImageAction as SaveQrcodeTaskAction
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.android.youzhuan.v2.activity.common.WebViewActivity.Companion.SharePlatform

// Small actions the page's JavaScript bridge posts to the main thread through
// WebViewActivity.runOnUiIfActive, and the image callbacks of its share dialog.

/** Runs a script in the page. */
class EvaluateScriptRunnable(private val js: String?, private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        if (js == null) return
        activity.binding!!.webView.evaluateJavascript(js, null)
    }
}

/** Shows the title the page sets. */
class SetTitleAction(private val activity: WebViewActivity, private val title: String) : () -> Unit {
    override fun invoke() {
        activity.binding!!.titleText.text = title
    }
}

/** Shows a subtitle and an icon on the right of the title bar; an empty icon url hides the icon. */
class SetSubTitleAction(
    private val activity: WebViewActivity,
    private val title: String?,
    private val url: String?
) : () -> Unit {
    override fun invoke() {
        val binding = activity.binding!!
        binding.rightLayout.visibility = View.VISIBLE
        binding.tvSubtitle.text = title ?: ""
        binding.tvSubtitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        if (TextUtils.isEmpty(url)) {
            binding.iconRightSub.visibility = View.GONE
        } else {
            binding.iconRightSub.visibility = View.VISIBLE
            Glide.with(activity).load(url).into(binding.iconRightSub)
        }
    }
}

/** Opens a link in the system browser. */
class OpenBrowserAction(private val url: String, private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            CommonUtils.showToast("无法打开链接")
        }
    }
}

/** Drops the page's back history, so back leaves the screen. */
class ClearHistoryAction(private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        activity.binding!!.webView.clearHistory()
    }
}

/** Lays the screen out again once a page has finished loading. */
fun WebViewActivity.refreshLayout() {
    val binding = binding ?: return
    binding.webView.requestLayout()
    binding.root.invalidate()
}

/** Loads another page in this screen; it becomes the page that login and reload use. */
class LoadUrlInPageAction(private val activity: WebViewActivity, private val pageUrl: String) : () -> Unit {
    override fun invoke() {
        activity.pageUrl = pageUrl
        activity.binding!!.webView.loadUrl(activity.buildPageUrl())
    }
}

/** Goes back in the page, or leaves the screen when the page has no history. */
class BackAction(private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}

/** Light (white) status bar text, for pages with a dark top. */
class SetLightStatusBarAction(private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/** Hides or shows the native title bar. */
class HideTitleBarAction(private val activity: WebViewActivity, private val hide: Boolean) : () -> Unit {
    override fun invoke() {
        activity.binding!!.titleBar.visibility = if (hide) View.GONE else View.VISIBLE
    }
}

/** Saves the image at url into the gallery as fileName.png, after the storage permission. */
class SaveImageAction(
    private val activity: WebViewActivity,
    private val fileName: String?,
    private val url: String?
) : () -> Unit {
    override fun invoke() {
        WebViewActivity.requestStoragePermission(activity, SaveImageToGalleryAction(fileName, activity, url))
    }
}

/** Saves a base64 image under the module's name, after the storage permission. */
class SaveImageB64Action(
    private val activity: WebViewActivity,
    private val moduleName: String?,
    private val base64: String?
) : () -> Unit {
    override fun invoke() {
        WebViewActivity.requestStoragePermission(activity, ShareBase64Action(activity, base64, moduleName))
    }
}

/** Saves a QR code of url, size pixels wide, as fileName, after the storage permission. */
class SaveQrcodeAction(
    private val activity: WebViewActivity,
    private val url: String?,
    private val size: Int,
    private val fileName: String?
) : () -> Unit {
    override fun invoke() {
        WebViewActivity.requestStoragePermission(
            activity,
            SaveQrcodeTaskAction(activity, url, size, fileName)
        )
    }
}

/** Share-dialog callback: makes the picture described by shareData and shares it on the chosen platform. */
class GenAndShareImageCallback(
    private val activity: WebViewActivity,
    private val shareData: ShareData?
) : (SharePlatform) -> Unit {
    override fun invoke(platform: SharePlatform) {
        if (shareData == null) {
            CommonUtils.showToast("获取分享配置失败")
            return
        }
        ImageCallback.share(activity.context, shareData, "webview-share", ShareImageCallback(activity, platform))
    }
}

/** Share-dialog callback: decodes the page's base64 image and shares it on the chosen platform. */
class ShareImageB64Callback(
    private val activity: WebViewActivity,
    private val base64: String
) : (SharePlatform) -> Unit {
    override fun invoke(platform: SharePlatform) {
        TaskExecutor.execute(Base64ImageDecoder(base64, SaveBitmapCallback(activity, platform)))
    }
}

/** Loads the rewarded video for this screen, so showAds can play it at once. */
class InitAdAction(private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        AdManager.loadRewardVideo(activity, false, AdManager.AdScene.SCENE_WEBVIEW)
    }
}

/** Plays the rewarded video; AdWatched tells the page when it was watched. */
class ShowAdsAction(private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        AdManager.showRewardVideo(activity, AdManager.AdScene.SCENE_WEBVIEW)
    }
}

/** Opens the WeChat app; the page hears back through onShareBack when the user returns. */
class OpenWechatAction(
    private val activity: WebViewActivity,
    private val jsObject: WebViewActivity.JavaScriptObject
) : () -> Unit {
    override fun invoke() {
        val api = WxApiHolder.getWxApi()
        if (!api.isWXAppInstalled) {
            jsObject.showToast("您还未安装微信客户端")
            return
        }
        val intent = activity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (intent == null) {
            jsObject.showToast("您还未安装微信客户端")
            return
        }
        activity.isShareBackPending = true
        activity.startActivity(intent)
    }
}

/** Asks WeChat to authorise binding; WechatBindEvent reloads the page when it is done. */
class ConnectWechatAction(private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        val api = WxApiHolder.getWxApi()
        if (!api.isWXAppInstalled) {
            CommonUtils.showToast("您还未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo"
        api.sendReq(req)
    }
}
