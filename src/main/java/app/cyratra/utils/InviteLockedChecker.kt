/*
 * Asks the server whether the account's invitation is locked and toasts the server's message if
 * so; the request runs fire-and-forget on AdConstants.dispatcher and returns nothing to the
 * caller.
 */
package app.cyratra.utils

import app.data.model.InviteLockResult
import com.rxjava.rxlife.RxLifeScope
import rxhttp.wrapper.param.RxHttp
import app.net.http.AdConstants
import app.net.parse.TypedResponseParser
import app.sync.util.CommonUtils
import app.task.serial.AppContext

/**
 * 邀请锁定状态检查工具类
 */
object InviteLockedChecker {

    /**
     * 检查邀请锁定状态
     * 如果账户被锁定,会显示提示信息
     */
    fun checkInviteLockStatus() {
        RxLifeScope().launch({
            val request = RxHttp.get("/v2/account/invitation/islock")
            val response = AppContext.request(
                request,
                InviteLockStatusTypeToken()
            ).await()

            if (response.isOk) {
                // 如果账户被锁定(is_lock != 0),显示错误信息
                if (response.data?.is_lock != 0) {
                    // Null data also passes the check above (null != 0), but its message is then
                    // null too, so no toast appears.
                    response.data?.message?.let {
                        CommonUtils.showToast(it)
                    }
                }
            }
        }, AdConstants.dispatcher)
    }

    /**
     * 类型令牌辅助类
     */
    private class InviteLockStatusTypeToken : TypedResponseParser<InviteLockResult>()
}
