package app.data.model2

/**
 * 分享
 */
data class ShareData(
        var bg: String,//背景图+
        var width: Int,//宽+
        var height: Int,//高+
        var text: MutableList<ShareTextData>?,
        var img: MutableList<ShareImageData>?,
        var qrcode: MutableList<ShareQrcodeData>?
)
