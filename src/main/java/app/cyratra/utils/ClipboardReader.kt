/*
 * Reads, writes and clears the system clipboard's primary clip, returning quietly whenever the
 * Context is null. getClipboardText returns the text of the first item only, and gives "" when
 * there is no service, no clip, no text, or any exception. copyToClipboard stores the text in
 * AppConfig before writing the clip, so the stored value changes even if the clipboard write
 * fails. clearClipboard replaces the clip with an empty plain-text clip.
 */
package app.cyratra.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import app.storage.AppConfig

object ClipboardReader {

    fun getClipboardText(context: Context?): String {
        var clipCotent = ""
        if (context == null) {
            return clipCotent
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard == null) {
            return clipCotent
        }
        try {
            // A null clip counts as zero items, so the check fails instead of throwing.
            if (clipboard.hasPrimaryClip() && clipboard.primaryClip != null && clipboard.primaryClip?.itemCount ?: 0 > 0) {
                clipCotent = clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
                if (!TextUtils.isEmpty(clipCotent)) {
                    return clipCotent
                }
            }
        } catch (_: Exception) {

        }
        return ""
    }

    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?) {
        if (context == null) {
            return
        }
        try {
            // A null text throws here and the catch swallows it, so neither AppConfig nor the
            // clipboard changes.
            AppConfig.setLastCopyContent(text!!)
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", text)
            clipboard.setPrimaryClip(clip)
        } catch (_: Exception) {
        }
    }

    fun clearClipboard(context: Context?) {
        if (context == null) {
            return
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            // Failures are only printed; the caller gets no signal.
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
