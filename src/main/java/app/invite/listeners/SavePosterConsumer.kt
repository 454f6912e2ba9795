/*
 * Acts on one RxPermissions result before saving the shown poster image. The save runs only when
 * the permission is granted and the write-storage check also passes. A result that can still be
 * explained shows a rationale dialog. Every other case ends in a toast telling the user to enable
 * storage access.
 */
package app.invite.listeners

import android.graphics.drawable.BitmapDrawable
import app.sync.util.CommonUtils
import app.task.executor.TaskRunner
import app.ui.activitystack.Logger2
import app.ui.activitystack.PermissionDialogs
import app.ui.binding.ImageItemBinding
import app.cyratra.utils.SaveBitmapTask
import com.android.youzhuan.v2.activity.invite.InvitePosterV2Activity
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Consumer

// Handles the storage permission result before saving the shown poster image.
class SavePosterConsumer(val activity: InvitePosterV2Activity, val binding: ImageItemBinding, val posterType: Int) : Consumer<Permission> {
    override fun accept(state: Permission) {
        if (state.granted) {
            Logger2.logInfo("RxPermission granted")
            // If this check fails even though the permission was granted, control falls through to
            // the final toast.
            if (PermissionDialogs.hasPermissions(activity.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                CommonUtils.showToast("正在保存图片")
                val context = binding.image.getContext()
                // The cast requires the image to hold a BitmapDrawable.
                val bitmap = (binding.image.getDrawable() as BitmapDrawable).getBitmap()
                // For example, posterType 2 gives the name sharePoster2.
                val fileName = "sharePoster" + posterType
                // The bitmap is written by SaveBitmapTask on TaskRunner, off this callback.
                TaskRunner.execute(SaveBitmapTask(fileName, bitmap, context))
                return
            }
        } else if (state.shouldShowRequestPermissionRationale) {
            PermissionDialogs.showPermissionRationale(activity.getContext(), InvitePosterCancelClickListener(activity), "存储")
            return
        }
        // This is reached after a denial with no rationale or after the failed check above.
        CommonUtils.showToast("保存图片需要存储权限，请到应用页面打开后重试")
    }
}
