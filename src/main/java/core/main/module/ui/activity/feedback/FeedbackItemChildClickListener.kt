package core.main.module.ui.activity.feedback

import android.view.View
import app.cyratra.net.ErrorHandlers
import app.feedback.coroutine.urgeFeedback
import com.android.youzhuan.v2.activity.feedback.FeedbackDetailActivity
import com.android.youzhuan.v2.presenter.feedback.FeedbackDetailPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * "Urge" on a step of the feedback detail (the only child view the adapter reports): asks the
 * service to hurry with this ticket.
 */
class FeedbackItemChildClickListener(private val activity: FeedbackDetailActivity) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val presenter = activity.presenter as FeedbackDetailPresenter
        activity.lifeScope.launch({ urgeFeedback(activity.feedbackId, presenter) }, ErrorHandlers.DEFAULT)
    }
}
