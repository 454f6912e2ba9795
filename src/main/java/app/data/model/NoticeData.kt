package app.data.model

/**
 * messID is a non-null Long, while title and type may be null.
 */
data class NoticeData(
    var messID: Long, //公告ID
    var noticeSubject: String?, // 公告标题
    var labelName: String? // 公告类型
)
