/*
 * Holds a mutable, possibly null list of NoticeData items beside its integer total.
 */
package app.data.model

data class NoticeListData(
    var total: Int, //公告数量
    var list: List<NoticeData>?,
)
