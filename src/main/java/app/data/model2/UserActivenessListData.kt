/*
 * Immutable record: user_active and integral are non-null Ints, and the other three fields may be
 * null.
 */
package app.data.model2

data class UserActivenessListData(
        val user_active: Int,
        val integral: Int,
        val task_updated_at: String?,
        val list: List<UserActivenessData>?,
        val help_content: List<String>?
)
