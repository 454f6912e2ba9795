/*
 * Pairs a numeric game type id with an optional name, and toString prints both under the
 * GameTypeData label.
 */
package app.data.model2

import app.util.StringUtils

/**游戏类型格式*/
data class GameTypeData constructor(
    val id: Int,
    val name: String?
) {
    override fun toString(): String {
        val sb = StringUtils.startBuilder("GameTypeData(")
            .append("id=").append(id).append(", ")
            .append("name=").append(name).append(')')
        return sb.toString()
    }

}
