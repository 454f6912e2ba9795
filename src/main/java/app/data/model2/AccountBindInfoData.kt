/*
 * One title and value pair describing a bound account's details.
 */
package app.data.model2

data class AccountBindInfoData(
    val title: String?,
    val value: String?
)
