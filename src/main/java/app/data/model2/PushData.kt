package app.data.model2

/**
 * 推送数据
 * */
data class PushData(
    val push_type: String?,
    val push_id: String?
)
