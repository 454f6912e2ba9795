/*
 * Account binding response; isBind is true only when status equals 200.
 */
package app.data.model2

data class AccountInfoData(
    val status: Int,
    val status_text: String?,
    val status_notice: String?,
    val is_regular_gamer: Int?,
    val info: List<AccountBindInfoData>?
){
    val isBind get() = status == 200
}
