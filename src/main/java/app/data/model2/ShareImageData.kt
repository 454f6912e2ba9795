/*
 * A mutable image url with width, height, round, x and y values.
 */
package app.data.model2

data class ShareImageData(
    var url: String,
    var width: Int,
    var height: Int,
    var round: Int,
    var x: Int,
    var y: Int
)
