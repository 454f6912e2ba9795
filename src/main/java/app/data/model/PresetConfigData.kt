/*
 * Holds preset configuration strings and integer flags, and picks the help-centre and notice links
 * by preferring the app field over the user field.
 */
package app.data.model

import android.text.TextUtils

data class PresetConfigData (
        var user_help_centre: String?,
        var user_notice: String?,
        var app_help_centre: String?,
        var app_notice: String?,
        var app_reward_advert: Int?,
        var app_tencent_advert: Int?,
        var user_wechat_concern: String?,
        var user_feedback_help: String?
){
        // Prefers the app-specific link and falls back to the user link
        fun getUserHelpCenterUrl(): String? {
                // TextUtils.isEmpty counts both null and "" as empty, so an empty app value also
                // falls back.
                if (!TextUtils.isEmpty(app_help_centre)) {
                        return app_help_centre
                }
                return user_help_centre
        }

        fun getUserNoticeUrl(): String?{
                if(!TextUtils.isEmpty(app_notice)){
                        return app_notice
                }
                // Can still be null or empty whenever user_notice is.
                return user_notice
        }
}
