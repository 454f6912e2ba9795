package app.core.main.home.fragment.listener

import android.view.View
import com.android.youzhuan.v2.activity.task.NewUserTaskActivity
import com.android.youzhuan.v2.fragment.home.HomeFragmentV3

/** The new-user task card on the home page opens the new-user task page. */
class NewUserTaskHeaderClickListener(private val fragment: HomeFragmentV3) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.context ?: return
        NewUserTaskActivity.start(context)
    }
}
