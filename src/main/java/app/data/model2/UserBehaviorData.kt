/*
 * Pairs two booleans marking download and award status for a user.
 */
package app.data.model2

data class UserBehaviorData (
    val is_download: Boolean,
    val is_award: Boolean
)
