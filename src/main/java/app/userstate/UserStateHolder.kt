/*
 * Caches UserBadgeData in a singleton and fetches it from /v2/badge within the owner's lifecycle
 * scope when nothing is cached or refresh is true. Every outcome goes through
 * invokeBadgeDataCallback, which calls the callback and then posts to the default EventBus;
 * clearAll makes the next call fetch again.
 */
package app.userstate

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.rxLifeScope
import app.data.model2.UserBadgeData
import app.cyratra.net.ErrorHandlers
import org.greenrobot.eventbus.EventBus
import com.android.youzhuan.application.YouzhuanApplication

object UserStateHolder {
    private var badgeData: UserBadgeData? = null

    val cacheBadgeData: UserBadgeData?
        get() = badgeData

    @JvmStatic
    fun updateBadgeData(
        owner: LifecycleOwner,
        refresh: Boolean = false,
        callback: ((UserBadgeData?) -> Unit)?
    ) {
        // Logged-out users get null without a request, and the cache is left unchanged.
        if (!YouzhuanApplication.isLoggedIn()) {
            UserStateHolder.invokeBadgeDataCallback(callback, null)
            return
        }

        // Serve the cached value unless a refresh is requested
        if (badgeData != null && !refresh) {
            UserStateHolder.invokeBadgeDataCallback(callback, badgeData)
            return
        }

        owner.rxLifeScope.launch({
            val result = RxHttp.get("/v2/badge").toParser(
                BadgeResponseType()
            ).await()

            // A result that is not ok clears the cache, so the next call fetches again.
            badgeData = if (result.isOk) result.data else null
            UserStateHolder.invokeBadgeDataCallback(callback, badgeData)
        }, ErrorHandlers.wrap {
            // Request errors report null but keep any earlier cached value.
            UserStateHolder.invokeBadgeDataCallback(callback, null)
        })
    }

    fun invokeBadgeDataCallback(callback: ((UserBadgeData?) -> Unit)?, badge: UserBadgeData?) {
        callback?.invoke(badge)
        // Broadcast the badge data, falling back to an empty instance
        val dataToPass = badge ?: UserBadgeData()
        EventBus.getDefault().post(dataToPass)
    }

    fun clearAll() {
        badgeData = null
    }
}
