/*
 * Holds a user profile as mutable fields. Only userID, head_frame_id and is_set_recom are non-null
 * Ints, and recomUser is a nullable Int. Every other field is a nullable String, including the
 * account, nickname, contact, birth date, location, Alipay, WeChat and avatar data, with the birth
 * year, month and day kept as separate strings. Being a data class, it compares, hashes and copies
 * over all of these fields.
 */
package app.data.model

data class UserInfoData(
    var userID: Int,
    var userAccount: String?,
    var userNick: String?,
    var userMail: String?,  //邮箱
    var userGender: String?,    //性别
    var recomUser: Int?,
    var userBirthYear: String?, //出生年
    var userBirthMonth: String?,
    var userBirthDay: String?,
    var province: String?, //省份
    var city: String?, //城市
    var userCardID: String?,
    var userPhone: String?,
    var alipayUserId: String?,
    var alipayHeadImgUrl: String?,
    var alipayNickName: String?,    //昵称
    var wxOpenid: String?,  //微信openid
    var wxNick: String?,
    var wxHeadImgUrl: String?,   //微信头像
    var head_img: String?,    //头像
    var head_frame_id: Int,  //头像框ID
    var head_frame: String?, //头像框
    var is_set_recom: Int //是否设置推荐人
)
