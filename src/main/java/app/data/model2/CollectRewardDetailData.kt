/*
 * Immutable value class of four nullable strings, so any may be absent.
 */
package app.data.model2

data class CollectRewardDetailData(
        val ad_id: String?,
        val add_gold: String?,
        val notice_content: String?,
        val conversion_amount_content: String?
)
