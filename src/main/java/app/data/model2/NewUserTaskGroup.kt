/*
 * Immutable task group: list is non-null, and is_lock is a nullable Int, unlike is_receive.
 */
package app.data.model2

data class NewUserTaskGroup(
        val task_name: String?,
        val content: String?,
        val type_id: Int,
        val list: List<NewUserTask>,
        val is_receive: Int,
        val is_lock: Int?
)
