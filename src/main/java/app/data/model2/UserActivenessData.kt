package app.data.model2

/**
 * 用户账户活跃度数据
 * 包含用户基本信息和账户状态信息
 */
data class UserActivenessData(
    val id: Int,
    val active: Int,
    val gold: Int,
    val status: Int,
)
