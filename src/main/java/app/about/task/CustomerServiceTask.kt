/*
 * Fetches contact settings and hands user_qun to the About view without checking result status;
 * with no view attached, nothing is shown.
 */
package app.about.task

import app.task.serial.AppContext
import com.android.youzhuan.v2.presenter.other.AboutUsPresenter
import rxhttp.wrapper.param.RxHttp

class CustomerServiceTask(private val presenter: AboutUsPresenter) {

    suspend fun getQQTask() {
        val result = AppContext.toParser(
            RxHttp.postForm("indexNew.php?act=kf"), CustomerServiceTypeToken()
        ).await()
        presenter.getView()?.showQQGroup(result.user_qun)
    }
}
