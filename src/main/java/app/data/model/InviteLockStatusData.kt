/*
 * Pairs an Int is_lock flag rather than a Boolean with a nullable message, both read-only.
 */
package app.data.model

data class InviteLockStatusData(
    val is_lock: Int,
    val message: String?
)
