/*
 * Carries a nullable ad id and a nullable game title.
 */
package app.data.model2

data class SearchRecommendData(
    val ad_id: Int?,
    val game_title: String?
)
