package app.home.action

import app.data.model.SettingsResponse
import app.storage.UserSession
import app.net.http.BaseResultParser
import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O
import OooOo0O.OooOOOO.OooO00o.OooO00o
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo

class UserInfoRequest {

    class UserInfoTypeToken : BaseResultParser<SettingsResponse>()

    /**
     * 协程方式请求数据
     */
    suspend fun load() {
        val param = oo0o0Oo.OooO0o("/v2/user/info")
        val result = (OooOO0O.o0000o0(param, UserInfoTypeToken()) as OooO00o<*>).OooO0O0() as SettingsResponse
        /**
         * Only a successful result touches the session. A missing avatar or frame is stored as an
         * empty string rather than skipped.
         */
        if (result.isOk()) {
            UserSession.setUserAvatar(result.data?.info?.head_img ?: "")
            UserSession.setUserAvatarFrame(result.data?.info?.head_frame ?: "")
        }
    }
}
