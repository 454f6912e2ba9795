package com.android.youzhuan.v2.presenter.other

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import app.data.model.ContactConfig
import app.net.http.BaseResultParser
import app.ui.view.filter.FilterView
import com.android.youzhuan.base.base.BasePresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 关于我们: loads the contact entries (indexNew.php?act=kf) and, in debug mode, copies the
 * device's debug details to the clipboard. The update check is app.about.task.CheckUpdateTask.
 */
class AboutUsPresenter(view: View?) : BasePresenter<AboutUsPresenter.View>(view) {

    /** The about page, or null once it is gone. */
    fun getView(): View? = view

    /**
     * Loads the business QQ, website, WeChat account and test group of the about page.
     */
    fun loadAboutInfo() {
        view?.lifeScope?.launch({
            val config = RxHttp.postForm("indexNew.php?act=kf")
                .toParser(object : BaseResultParser<ContactConfig>() {})
                .await()
            view?.showContactConfig(config)
            view?.showQQGroup(config.user_qun)
        }, { error -> view?.showError(error.message) })
    }

    /**
     * Copies the device details used when reporting a problem.
     */
    fun handleDebugClick() {
        val context = view?.context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("debug", debugInfo()))
        Toast.makeText(context, "调试信息已复制", Toast.LENGTH_SHORT).show()
    }

    /**
     * The device details shown on the about page in debug mode.
     */
    fun debugInfo(): String =
        "brand: ${Build.BRAND}\nmodel: ${Build.MODEL}\nandroid: ${Build.VERSION.RELEASE}\nsdk: ${Build.VERSION.SDK_INT}"

    /**
     * What the about page shows.
     */
    interface View : FilterView {
        fun showQQGroup(group: String?)
    }
}
