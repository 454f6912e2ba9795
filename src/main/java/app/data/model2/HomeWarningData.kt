/*
 * Carries a nullable content string and a nullable Int list, game_list.
 */
package app.data.model2

data class HomeWarningData(
    val content: String?,
    val game_list: List<Int>?
)
