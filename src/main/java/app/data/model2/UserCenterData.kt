package app.data.model2

/**
 * 用户中心
 */
data class UserCenterData(
    val user_head_info: BasicUserInfo,
    val my_service: List<MyServiceData>?,
    val my_list: List<MyGameItemData>?
)
