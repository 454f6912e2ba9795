package app.ui.activitystack

import android.content.pm.ApplicationInfo
import android.util.Log
import com.android.youzhuan.application.YouzhuanApplication

/**
 * Writes the app's log lines to Android's log: a level, a tag (the app's own when empty) and the
 * contents, with nested arrays spread out. Debug and info lines are written only by a debuggable
 * build once [Companion.ensureInit] has looked; warnings and errors always.
 */
class LogPrinter {
    companion object {
        private const val DEFAULT_TAG = "YouZhuan"

        @Volatile
        private var verbose = true
        @Volatile
        private var initialized = false

        fun ensureInit() {
            if (initialized) return
            val app = YouzhuanApplication.instance ?: return
            verbose = (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            initialized = true
        }

        @JvmStatic
        fun print(level: Int, tag: String, args: Array<Any?>) {
            if (level < Log.WARN && !verbose) return
            Log.println(level, tag.ifEmpty { DEFAULT_TAG }, text(args))
        }

        private fun text(value: Any?): String = when (value) {
            is Array<*> -> value.joinToString(" ") { text(it) }
            is Throwable -> Log.getStackTraceString(value)
            else -> value.toString()
        }
    }
}
