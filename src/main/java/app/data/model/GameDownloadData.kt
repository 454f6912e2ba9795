/*
 * Holds a download's integer status code plus optional message, download hint and button text.
 */
package app.data.model

data class GameDownloadData(
    var status: Int, // 状态码
    var message: String?,
    var down_message: String?, // 下载状态提示
    var button_message: String? // 按钮文字
)
