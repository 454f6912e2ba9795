/*
 * Fetches the current user's info and stores the avatar and avatar frame in UserSession when the
 * request succeeds.
 */
package app.home.action

import app.data.model.SettingsResponse
import app.storage.UserSession
import app.net.http.BaseResultParser
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

class UserInfoRequest {

    class UserInfoTypeToken : BaseResultParser<SettingsResponse>()

    /**
     * 协程方式请求数据
     */
    suspend fun load() {
        val param = RxHttp.get("/v2/user/info")
        val result = (param.toParser(UserInfoTypeToken()) as Await<*>).await() as SettingsResponse
        if (result.isOk()) {
            // A missing info or field is stored as an empty string rather than skipped.
            UserSession.setUserAvatar(result.data?.info?.head_img ?: "")
            UserSession.setUserAvatarFrame(result.data?.info?.head_frame ?: "")
        }
    }
}
