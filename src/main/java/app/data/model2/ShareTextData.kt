package app.data.model2

/**
 * Skipping bold requires named arguments, because the parameters after it have no defaults.
 */
data class ShareTextData(
    /** 文案 */
    var content: String,
    /** 文案颜色 */
    var color: String?,
    /** 是否加粗 */
    var bold: Boolean = false,
    /** 文字大小 */
    var textSize: Int,
    /** 居左 x 位置 */
    var x: Int,
    /** 居中 x 位置 */
    var centerX: Int,
    /** y 位置 */
    var y: Int,
    /** 最大宽度 */
    var maxWidth: Int,
    /** html 文案 */
    var html: String?,
)
