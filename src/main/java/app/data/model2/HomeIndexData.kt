/*
 * Holds an unread count, an untyped notice list and a list of template entries.
 */
package app.data.model2

data class HomeIndexData(

    val unread_count: Int,

    val notice_list: List<Any>?,

    val template: List<TemplateData>?
)
