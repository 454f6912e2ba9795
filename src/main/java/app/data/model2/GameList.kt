/*
 * Holds one page of game list items plus the next page number, where a next_page of 0 means the
 * last page.
 */
package app.data.model2

import app.util.StringUtils

/**游戏列表数据*/
data class GameList(
    val next_page: Int,
    val list: List<GameListItem>
) {
    fun noMore(): Boolean = next_page == 0
    override fun toString(): String {
        // Writes the label GameListV3 rather than the class name.
        val sb = StringUtils.startBuilder("GameListV3(")
            .append("next_page=").append(next_page).append(", ")
            .append("list=").append(list).append(')')
        return sb.toString()
    }

}
