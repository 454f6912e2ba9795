/*
 * Hosts any Fragment class in a generic screen with a title bar. Launcher.start packs a title, the
 * fragment class and an optional argument bundle into the intent. initView reads them back, sets
 * the title and adds a new instance of the class to the frame container.
 */
package com.android.youzhuan.v2.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.sync.util.CommonUtils
import app.ui.activitystack.Logger2
import app.ui.binding.SimpleFrameBinding
import app.client.main.module.common.click.BackClickListener
import com.android.youzhuan.base.base.BaseActivity
import com.android.youzhuan.base.base.BasePresenter
import com.zw.youpai.R
import ui.base.dialog.DialogView

/**
 * 为任意Fragment提供承载的Activity，方便任意Fragment通过标准Activity形式跳转打开
 */
class FragmentContainerActivity : BaseActivity<ViewBinding, BasePresenter<DialogView?>>() {
    /**
     * lastOpenTime is shared by every call to start, so the one-second guard applies to all
     * launches of this activity.
     */
    companion object Launcher {
        @kotlin.jvm.JvmField
        var lastOpenTime = 0L

        fun start(context: Context, title: String, clazz: Class<out Fragment>, bundle: Bundle?) {
            // A call less than 1000 ms after the last accepted one is logged and dropped; with the
            // last open at 5000, a call at 5600 is ignored and one at 6000 proceeds.
            if (System.currentTimeMillis() - lastOpenTime < 1000) {
                Logger2.logInfo("disable fast open")
                return
            }
            lastOpenTime = System.currentTimeMillis()
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("title", title)
            // A Class object is Serializable, so it travels as an extra and initView casts it
            // back.
            intent.putExtra("class", clazz)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(): ViewBinding {
        return SimpleFrameBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<DialogView?>? {
        return object : BasePresenter<DialogView?>(this@FragmentContainerActivity) {

        }
    }

    override fun initView() {
        val title = intent.getStringExtra("title")
        val bundle = intent.getBundleExtra("bundle")
        (binding as SimpleFrameBinding).titleBar.layoutBack.setOnClickListener(BackClickListener(this))
        (binding as SimpleFrameBinding).titleBar.tvTitle.text = title ?: ""
        try {
            val clazz = intent.getSerializableExtra("class") as Class<*>
            // If the frame already holds a fragment, such as one restored after recreation, return
            // so no second copy is added.
            if (supportFragmentManager.findFragmentById(R.id.frame) != null) return
            val tx = supportFragmentManager.beginTransaction()
            // newInstance needs a public no-argument constructor; without one it throws and the
            // catch below handles it.
            val instance = clazz.newInstance()
            // When the class is not a Fragment, the transaction commits with nothing added.
            if (instance is Fragment) {
                tx.add(R.id.frame, instance)
                if (bundle != null) {
                    // The arguments are set before the commit, so the fragment has them when it
                    // attaches.
                    instance.arguments = bundle
                }
            }
            tx.commitAllowingStateLoss()
        } catch (exception: Exception) {
            // A missing or wrong extra, or a failed instantiation, shows a toast and leaves the
            // frame empty.
            CommonUtils.showToast("页面参数加载失败")
        }
    }
}
