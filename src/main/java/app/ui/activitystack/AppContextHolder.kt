package app.ui.activitystack

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The application context for code that has no context of its own (a detached fragment, a
 * static helper). It starts as the running Application; the Application may set it itself.
 */
object AppContextHolder {

    @JvmField
    var appContext: Context? = runCatching { Utils.getApp() as Context }.getOrNull()

    val context: Context?
        get() = appContext
}
