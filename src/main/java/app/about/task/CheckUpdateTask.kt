/*
 * Asks the server whether a newer build exists for the About screen. It posts device identifiers,
 * install attribution and fixed version fields as a form, then awaits the VersionDialog result. It
 * then shows either an update dialog or a toast.
 */
package app.about.task

import android.os.Build
import app.device.identity.DeviceIds
import app.sync.util.CommonUtils
import app.task.serial.AppContext
import app.cyratra.utils.UpdateDialogHelper
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.v2.presenter.other.AboutUsPresenter
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CheckUpdateTask(
    private val presenter: AboutUsPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Lets an instance be handed to a coroutine builder as its block; the scope argument is
     * ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = checkUpdate()



    suspend fun checkUpdate() {
        // With no view attached, both IMEI lookups receive a null context.
        val map = mapOf(
            Pair("device_tag", Build.BRAND + ""),
            Pair("device_system", StringBuilder("Android ").append(Build.VERSION.RELEASE).append("").toString()),
            Pair("device_imei1", DeviceIds.getIMEI1(presenter.getView()?.context)),
            Pair("device_imei2", DeviceIds.getIMEI2(presenter.getView()?.context)),
            Pair("device_oaid", DeviceIds.getOAID() + ""),
            Pair("app_source_from", YouzhuanApplication.appSourceFrom + ""),
            Pair("app_version", "1.0.3"),
            Pair("version_number", 10030),
            Pair("inviter_id", YouzhuanApplication.inviterId.toString() + ""),
        )
        val params = RxHttp.postForm("/v2/bootstrap/version_v3").addAll(map)

        val result = AppContext.toParser(params, CheckUpdateTypeToken()).await()
        // A failed response ends the call silently: no dialog and no toast.
        if (result.isOk()) {
            // Only the value 1 counts as available; any other value falls through to the toast.
            if (result.data.upgrade.is_available == 1) {
                //展示检测到新版本弹窗
                UpdateDialogHelper.showUpdateDialog(result,presenter.getView()?.context)
            } else {
                CommonUtils.showToast("暂无更新")
            }
        }
    }
}
