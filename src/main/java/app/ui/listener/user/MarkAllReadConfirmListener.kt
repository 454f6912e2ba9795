package app.ui.listener.user

import app.presenter.user.verify.MarkAllReadTask
import com.android.youzhuan.v2.activity.user.MessageCenterActivity
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog

/**
 * Confirming the "clear all unread" prompt marks every message read, then reloads the types so
 * their unread counts go.
 */
class MarkAllReadConfirmListener(private val activity: MessageCenterActivity) : SimpleActionDialog.ActionListener {

    override fun onResult(isConfirmed: Boolean) {
        if (!isConfirmed) return
        activity.lifeScope.launch({
            MarkAllReadTask().run()
            activity.presenter.reqMessageTypeList()
        })
    }
}
