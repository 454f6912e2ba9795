/*
 * A schedule record whose dates arrive as strings and whose state is an integer status code. It
 * formats its begin-to-end range for display and reports whether status matches one specific code.
 */
package app.data.model2

import app.device.identity.DateFormats
import java.text.SimpleDateFormat
import java.util.Locale

data class ScheduleInfoData(
    val id: Int?,
    val title: String?,
    val merchant_title: String?,
    val begin_at: String?,
    var end_at: String?,
    val description: String?,
    val status: Int,
    val status_text: String?,
    val status_notice: String?,
    val game_title: String?,
    val game_serial: Int,
    val game_meta_type: Int,
    val game_meta_type_text: String?,
    val game_topic_type: Int,
    val game_topic_type_text: String?,
    val update_period: String?,
    val expected_reward_amount: String?,
    val expected_reward_unit: String?,
    val is_like: Int?,
    val is_change_end_at: Boolean?
) {
    /**
     * Parses begin_at and end_at with DateFormats.standard(), then joins both as "yyyy.MM.dd
     * HH:mm" in the default locale, separated by a hyphen.
     */
    fun getDurationDate(): String {
        val begin = begin_at
        val end = end_at
        // Stays empty if either parse throws, so callers get an empty string rather than half a
        // range.
        var date = ""
        try {
            val startAt = DateFormats.standard().parse(begin)
            val endAt = DateFormats.standard().parse(end)
            date = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(startAt) + "-" +
                    SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(endAt)
        } catch (e: Exception) {
            // missing or unparseable dates leave the range empty
        }
        return date
    }

    /**
     * Only the exact status 300202 counts as paused; status_text is not consulted.
     */
    fun isPaused(): Boolean {
        return status == 300202
    }
}
