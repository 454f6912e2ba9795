/*
 * Holds one page of game items with sort and class options, and noMore is true when next_page is
 * zero.
 */
package app.data.model2

data class MyGameListResult(
    val next_page: Int,

    val sort_list: List<MyGameSortData>?,

    val game_class: List<MyGameSortData>?,

    val list: List<MyGameItemData>
) {

    fun noMore() = next_page == 0

}
