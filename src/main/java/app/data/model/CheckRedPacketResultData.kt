/*
 * Carries a red packet check result as an optional message plus an integer isLayer value.
 */
package app.data.model

data class CheckRedPacketResultData(var message: String?, var isLayer: Int)
