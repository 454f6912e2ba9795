/*
 * Cancels one withdrawal as a suspend function that takes a CoroutineScope. It posts the chgID
 * form field to the cancel action; on success it shows a toast and has the presenter reload the
 * withdrawal log with "0".
 */
package app.presenter.wallet.withdraw

import rxhttp.wrapper.parse.SimpleParser
import app.data.model.BaseResponse2
import com.android.youzhuan.v2.presenter.wallet.WithdrawLogPresenter
import app.sync.util.CommonUtils
import rxhttp.toParser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import rxhttp.wrapper.param.RxHttp

class CancelWithdrawCoroutine(private val chgId:String,private val presenter: WithdrawLogPresenter) : suspend (CoroutineScope) -> Unit {

    /** The launch form: completion is unused, the launching coroutine supplies its own. */
    constructor(chgId: String, presenter: WithdrawLogPresenter, completion: Continuation<*>?) : this(chgId, presenter)

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used, and a failed response shows nothing and leaves the list
        // as it is.
        RxHttp.postForm("user.php?act=cancelCash").addAll(mapOf("chgID" to chgId)).toParser(CancelWithdrawResultType()).await().let {
            if (it.isOk) {
                CommonUtils.showToast("取消成功");
                //刷新列表
                presenter.getWithdrawLog("0")
            }
        }
    }

    class CancelWithdrawResultType : SimpleParser<BaseResponse2>()

}
