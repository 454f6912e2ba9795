package app.device.identity

import app.data.model2.UserBadgeData
import app.userstate.UserStateHolder

/** The user's badge counts as last fetched (see UserStateHolder); null before any fetch. */
object BadgeCache {

    @JvmStatic
    fun getCacheBadgeData(): UserBadgeData? = UserStateHolder.cacheBadgeData
}
