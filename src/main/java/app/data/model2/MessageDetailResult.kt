/*
 * Holds one page of message detail items, and noMore is true when next_page is zero.
 */
package app.data.model2

data class MessageDetailResult(
    val list: List<MessageDetailItemData>?,

    val next_page: Int
){

    fun noMore() = next_page == 0
}
