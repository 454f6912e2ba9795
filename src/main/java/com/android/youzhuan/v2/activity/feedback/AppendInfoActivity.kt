/*
 * Lets the user add more words and pictures to an existing feedback, then closes the page once the
 * submission succeeds. Each picture picked starts its own upload coroutine. Upload results that
 * reach setData add their address to the shared images buffer. The submit button sends the
 * feedbackId extra, the typed text and that buffer together through AppendInfoSubmitCoroutine.
 * showContent is the success signal that sets RESULT_OK and finishes the page.
 */
package com.android.youzhuan.v2.activity.feedback

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import app.data.model.UpgradeResponse
import app.feedback.coroutine.AppendInfoSubmitCoroutine
import app.feedback.coroutine.UploadImageCoroutine
import app.ui.binding.TitleBarBinding
import app.ui.state.page.PageDataView
import com.android.youzhuan.base.base.BaseActivity
import com.android.youzhuan.base.base.BasePresenter
import com.android.youzhuan.v2.presenter.feedback.AppendInfoPresenter
import com.app.core.http.RequestErrorHandler
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.zw.youpai.R
import java.io.File

/**
 * 补充信息 of a sent feedback (extra feedbackId): more words and pictures, sent to
 * /v2/feedback/supplement; the detail reloads when this page finishes with RESULT_OK.
 */
class AppendInfoActivity : BaseActivity<ViewBinding, AppendInfoPresenter>(), PageDataView {

    /** The uploaded pictures' addresses, comma separated. */
    private val images = StringBuilder()

    override fun createViewBinding(): ViewBinding {
        // Inflated without a parent; the ViewBinding lambda only hands back this view as the root,
        // so every other view is found by id later.
        val view = layoutInflater.inflate(R.layout.activity_append_info, null, false)
        return ViewBinding { view }
    }

    override fun createPresenter(): BasePresenter<*> = AppendInfoPresenter(this)

    override fun getPageName(): String = "feedback_append_info"

    override fun initView() {
        val titleBar = TitleBarBinding.bind(findViewById<View>(R.id.layout_title_bar)!!)
        titleBar.tvTitle.text = "补充信息"
        titleBar.layoutBack.setOnClickListener { finish() }
        findViewById<View>(R.id.tv_append_image)!!.setOnClickListener {
            // A picker for up to 9 pictures at a time; picking again later adds more uploads to
            // the same buffer.
            val pick = PictureSelectionModel(PictureSelector.create(this), 1)
            pick.selectionConfig.maxSelectNum = 9
            pick.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    for (media in result) {
                        // One coroutine per picked file, all started at once. Addresses therefore
                        // land in images in the order the uploads finish, not the order picked,
                        // and a failed upload goes to RequestErrorHandler and adds nothing.
                        lifeScope.launch({ UploadImageCoroutine(File(media.path), presenter).upload() }, RequestErrorHandler)
                    }
                }

                override fun onCancel() {
                }
            })
        }
        findViewById<View>(R.id.tv_append_submit)!!.setOnClickListener {
            val content = findViewById<EditText>(R.id.et_append_content)!!.text.toString()
            lifeScope.launch({
                // The buffer is read as it stands at the moment of the tap.
                AppendInfoSubmitCoroutine(intent.getStringExtra("feedbackId"), content, images, presenter).submit()
            }, RequestErrorHandler)
        }
    }

    override fun setData(pageData: UpgradeResponse) {
        // A response without data or url leaves the buffer unchanged.
        val url = pageData.data?.url ?: return
        // A comma goes only between entries: "a" then "b" gives "a,b".
        images.append(if (images.isEmpty()) url else ",$url")
    }

    override fun showContent() {
        // Reaching the content state means the submit went through, so the caller is told
        // RESULT_OK before this page closes.
        setResult(RESULT_OK)
        finish()
    }
}
