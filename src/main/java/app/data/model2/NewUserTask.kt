/*
 * Describes one task by its ID, unique name, type, title, target and icon URLs, limit and status.
 */
package app.data.model2

data class NewUserTask(
    val id: Int,

    val unique_name: String?,

    val type_id: Int,

    val task_title: String?,

    val target_url: String?,

    val icon_url: String?,

    val limit: Int,

    val status: Int
)
