package com.android.youzhuan.application

import android.app.Application
import android.text.TextUtils
import app.cyratra.utils.FenroNiaUtils
import app.cyratra.utils.MsaIdHelper
import app.game.misc.X5InitTask
import app.stats.GameUtils
import auth.core.AuthManager
import cn.jpush.android.api.JPushInterface
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.tencent.mmkv.MMKV
import com.zw.youpai.R
import oaid.identifier.OaidFetchTask
import oaid.identifier.OaidManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import rxhttp.RxHttpPlugins
import telsalia.TelsaLiaHelper
import java.util.concurrent.TimeUnit

/**
 * The app's Application: holds the session and channel state that the screens read, and starts the
 * app-wide set-up (network layer, stores, SDKs) in [onCreate].
 */
class YouzhuanApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        appName = getString(R.string.app_name)
        APP_NAME = appName
        shareTitle = appName
        MMKV.initialize(this)
        JPushInterface.init(this)
        OneKeyLoginManager.getInstance().init(this, "YOUR_SHANYAN_APP_ID", null)
        FenroNiaUtils.setApplication(this)
        initHttp()
        TelsaLiaHelper.refreshCloudConfig()
        GameUtils.submitTask(X5InitTask(this))
        MsaIdHelper.initMsa(this)
        Thread(OaidFetchTask(OaidManager(), this)).start()
        AuthManager.getInstance().initSdk(this, "YOUR_SHANYAN_APP_ID", null)
    }

    /**
     * Every request of the main API goes to [baseUrl] and carries the login token; a request to a host
     * the [OUTSIDE_HOSTS_PROPERTY] setting names goes to [baseUrl] too, with its path.
     */
    private fun initHttp() {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain -> chain.proceed(toBackend(chain.request())) }
            .build()
        RxHttpPlugins.init(client).setOnParamAssembly { param ->
            param.setUrl(absoluteUrl(param.simpleUrl))
            if (!TextUtils.isEmpty(token)) {
                param.addHeader("Authorization", "$tokenType $token")
            }
            param
        }
    }

    /** Start-up state that outlives a screen: a link that is to be opened once the user is in. */
    class AppState {
        @JvmField
        var pendingLink: String? = null

        fun hasPendingLink(): Boolean = !TextUtils.isEmpty(pendingLink)
    }

    companion object {
        /** The setting that names the backend: a system property, else the base_url resource. */
        const val BASE_URL_PROPERTY = "youzhuan.baseUrl"

        /** The setting that points outside hosts at the backend: a system property, host names comma-separated. */
        const val OUTSIDE_HOSTS_PROPERTY = "youzhuan.outsideHosts"

        @JvmField
        var instance: YouzhuanApplication? = null

        /** The backend's base URL, ending in a slash. */
        @JvmStatic
        fun baseUrl(): String {
            val url = System.getProperty(BASE_URL_PROPERTY)
                ?: instance?.getString(R.string.base_url)
                ?: "http://127.0.0.1:8089/"
            return if (url.endsWith("/")) url else "$url/"
        }

        /** request, sent to [baseUrl] instead when its host is one the [OUTSIDE_HOSTS_PROPERTY] setting names. */
        private fun toBackend(request: Request): Request {
            val hosts = System.getProperty(OUTSIDE_HOSTS_PROPERTY)?.split(",") ?: return request
            if (request.url.host !in hosts) {
                return request
            }
            val backend = baseUrl().toHttpUrl()
            return request.newBuilder()
                .url(request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build())
                .build()
        }

        /** Whether [url] is a page of the backend's own origin (scheme, host and port of [baseUrl]). */
        @JvmStatic
        fun isBackendPage(url: String?): Boolean {
            val page = url?.toHttpUrlOrNull() ?: return false
            val backend = baseUrl().toHttpUrl()
            return page.scheme == backend.scheme && page.host == backend.host && page.port == backend.port
        }

        /** A path of the main API ("/v2/x", "v2/x", "user.php?act=y") as an absolute URL; absolute URLs stay. */
        @JvmStatic
        fun absoluteUrl(path: String): String =
            if (path.startsWith("http://") || path.startsWith("https://")) path else baseUrl() + path.trimStart('/')

        /** The logged-in user's id; 0 or -1 when nobody is logged in. */
        @JvmField
        var userId: Int = 0
        @JvmField
        var token: String? = null
        @JvmField
        var tokenType: String? = null
        @JvmField
        var accountKey: String = ""
        @JvmField
        var accountSecret: String = ""
        @JvmField
        var pushAliasId: Int = -1
        @JvmField
        var customizedId: Int = 0

        /** Web pages of the backend's own origin ([isBackendPage]) are handed the login token as their access token. */
        val accessToken: String?
            get() = token

        @JvmField
        var appName: String = ""
        @JvmField
        var APP_NAME: String = ""
        @JvmField
        var APP_ID: String = "youzhuan"
        @JvmField
        var shareTitle: String = ""
        @JvmField
        var websiteUrl: String = "http://127.0.0.1/"
        @JvmField
        var idPrefix: String = ""

        /** The channel the app was installed from; sent as app_source_from. */
        @JvmField
        var channel: String = "1"
        @JvmField
        var appSourceFrom: String = channel
        @JvmField
        var sourceFrom: String = channel
        @JvmField
        var inviterId: Int = 0
        @JvmField
        var identification: String = ""
        @JvmField
        var authState: String = "youzhuan"

        @JvmField
        val appState = AppState()

        /** Whether the session read at start-up already held a login. */
        private var previouslyLoggedIn = false

        @JvmStatic
        fun isLoggedIn(): Boolean = !TextUtils.isEmpty(token) && userId != 0 && userId != -1

        @JvmStatic
        fun isLogin(): Boolean = isLoggedIn()

        @JvmStatic
        fun isPreviouslyLoggedIn(): Boolean = previouslyLoggedIn

        internal fun restoreSession(token: String?, tokenType: String?, userId: Int) {
            this.token = token
            this.tokenType = tokenType
            this.userId = userId
            previouslyLoggedIn = isLoggedIn()
        }
    }
}
