/*
 * Groups four nullable strings; only float_name is read-only after construction.
 */
package app.data.model

data class HomeBtnData(
    var icon: String?,
    var link_url: String?,
    var title: String?,
    val float_name: String?
)
