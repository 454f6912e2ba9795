/*
 * Optional text blocks shown for account registration and download guidance.
 */
package app.data.model2

data class AccountRegisterData(
    val instructions: String?,
    val warning: String?,
    val tips: String?,
    val download_tip: String?,
)
