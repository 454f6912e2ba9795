package app.core.main.home.fragment.listener

import android.view.View
import app.sync.util.CommonUtils

/** A click on a reward that can't be claimed yet: says the task must be done first. */
object ClaimUnavailableAction : (View) -> Unit {
    override fun invoke(view: View) {
        CommonUtils.showToast("完成任务后可领取")
    }
}
