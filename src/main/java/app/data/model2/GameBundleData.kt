/*
 * Holds a game bundle's background image or color, a skip type and its game list.
 */
package app.data.model2

data class GameBundleData(

    val more_skip_type: Int,

    val bg_img: String?,

    val bg_color: String?,

    val list: GameList?
)
