package app.core.main.helper

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Dialog helpers of the home page. */
object DialogHelper {

    /** Dismisses every dialog fragment shown through the manager. */
    @JvmStatic
    fun closeDialogs(manager: FragmentManager) {
        if (manager.isStateSaved) return
        manager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }
}
