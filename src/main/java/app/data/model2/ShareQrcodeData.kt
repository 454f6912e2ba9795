/*
 * Mutable holder for an optional URL, a width and x/y integers.
 */
package app.data.model2

data class ShareQrcodeData(
    var url : String?,
    var width : Int,
    var x : Int,
    var y : Int
)
