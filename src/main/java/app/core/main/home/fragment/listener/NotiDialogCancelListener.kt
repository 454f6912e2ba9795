package app.core.main.home.fragment.listener

import android.app.Dialog
import android.view.View
import com.android.youzhuan.v2.fragment.home.HomeFragmentV3

/** "Cancel" of the notification prompt: only closes the dialog. */
class NotiDialogCancelListener(
    private val dialog: Dialog,
    private val fragment: HomeFragmentV3
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
