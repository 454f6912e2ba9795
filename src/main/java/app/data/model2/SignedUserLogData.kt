package app.data.model2

/**
 * 获得的哪些内容
 */
data class SignedUserLogData(
    val description: String?,
    val gold : Int,
    val whole_head_frame: String?,
    val head_img: String?
)
