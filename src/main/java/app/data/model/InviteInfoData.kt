package app.data.model

/**
 * Every text field and the rule list are nullable, so check before use.
 */
data class InviteInfoData(
    val activities_time: String?, //活动日期
    val activities_url: String?, //活动链接
    val activity_status: Int,
    val invite_url: String?, // 分享连接
    val invite_title: String?,//分享主题
    val invite_content: String?,//分享内容
    val invite_pic: String?,//分享图片
    val moments_share_pic: String?,//分享朋友圈图
    val rule: List<String>? // 邀请规则列表
)
