package app.cache

import com.android.youzhuan.application.YouzhuanApplication

/**
 * The login session the app holds in memory (token, token type, user id). clearAll forgets it,
 * so the app is logged out until the next login stores a new one.
 */
object SessionCache {

    fun clearAll() {
        YouzhuanApplication.token = null
        YouzhuanApplication.tokenType = null
        YouzhuanApplication.userId = 0
    }
}
