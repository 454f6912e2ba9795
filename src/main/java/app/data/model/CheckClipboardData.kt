/*
 * Holds target_url, target_type and clipboard_key; both string fields may be null.
 */
package app.data.model

data class CheckClipboardData(
    var target_url: String?,
    var target_type: Int,
    var clipboard_key: String?
)
