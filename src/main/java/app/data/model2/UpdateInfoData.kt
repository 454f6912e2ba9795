/*
 * Carries an optional id, name, choice title and BindData values.
 */
package app.data.model2

data class UpdateInfoData (
    val id: Int?,
    val name: String?,
    val choice_title: String?,
    val values: List<BindData>?,
)
