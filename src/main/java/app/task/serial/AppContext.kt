package app.task.serial

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.net.coroutine.ParserAwait
import com.android.youzhuan.application.YouzhuanApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.Response
import rxhttp.IRxHttp
import rxhttp.toDownload
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.utils.GsonUtil
import java.io.File
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/**
 * The app's shared helpers: the application context, requests through rxhttp (a request and the
 * parser of its reply, awaited from a coroutine), response parsing, lazy values, small collection
 * helpers, and the version helpers of installed packages.
 */
object AppContext {

    // ---- context ----

    @JvmStatic
    fun getApplication(): Application? = YouzhuanApplication.instance

    @JvmStatic
    fun getContext(): Context? = YouzhuanApplication.instance

    /** The app's external files directory of the given type (null: the root one). */
    @JvmStatic
    fun getExternalDir(type: String?): File? = getContext()?.getExternalFilesDir(type)

    /** The first line of the SDK's log files: the app and the device; empty before there is a context. */
    @JvmStatic
    fun getHeader(): String {
        val context = getContext() ?: return ""
        val version = getAppVersionName(context, context.packageName) ?: ""
        return "${context.packageName} $version ${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"
    }

    // ---- requests ----

    /** The request paired with its parser; await() sends it and returns the parsed reply. */
    @JvmStatic
    fun <T> toParser(request: IRxHttp, parser: Parser<T>): Await<T> = ParserAwait(request, parser)

    @JvmStatic
    fun <T> request(request: IRxHttp, parser: Parser<T>): Await<T> = toParser(request, parser)

    @JvmStatic
    fun <T> execute(request: IRxHttp, parser: Parser<T>): Await<T> = toParser(request, parser)

    @JvmStatic
    fun <T> get(request: IRxHttp, parser: Parser<T>): Await<T> = toParser(request, parser)

    /**
     * The request started at once (on an IO thread) without waiting; await() gives its parsed
     * reply, or throws its failure.
     */
    @JvmStatic
    fun <T> requestAsync(request: IRxHttp, parser: Parser<T>): Await<T> {
        val deferred = CoroutineScope(Dispatchers.IO).async { toParser(request, parser).await() }
        return object : Await<T> {
            override suspend fun await(): T = deferred.await()
        }
    }

    /** Downloads the reply's body to path; progress is called in context as the bytes come. */
    @JvmStatic
    fun toDownload(
        request: IRxHttp,
        path: String,
        context: CoroutineContext? = null,
        progress: (suspend (Progress) -> Unit)? = null
    ): Await<String> = request.toDownload(path, context, progress)

    /** The response body read as JSON of type. */
    @JvmStatic
    fun parseBody(response: Response, type: Type): Any? {
        val body = response.body ?: return null
        return GsonUtil.fromJson<Any>(body.string(), type)
    }

    // ---- values ----

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun getJavaClass(kClass: KClass<*>): Class<*> = kClass.java

    @JvmStatic
    fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)

    @JvmStatic
    fun <K, V> toMap(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)

    @JvmStatic
    fun <T> getOrNull(array: Array<T>, index: Int): T? = array.getOrNull(index)

    /** The size of a collection, else default (for sizing a new list). */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int =
        if (items is Collection<*>) items.size else default

    /** The ints as a new list that can be added to. */
    @JvmStatic
    fun toIntList(ints: IntArray): MutableList<Int> = ints.toMutableList()

    /**
     * The ints joined as text (joinToString). Bits of mask mark the arguments left at their
     * defaults: 2 prefix "", 4 postfix "", 8 no limit, 16 truncated "...", 32 no transform.
     */
    @JvmStatic
    fun join(
        ints: IntArray,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        limit: Int,
        truncated: CharSequence?,
        transform: ((Int) -> CharSequence)?,
        mask: Int
    ): String = ints.joinToString(
        separator,
        if (mask and 2 != 0) "" else prefix ?: "",
        if (mask and 4 != 0) "" else postfix ?: "",
        if (mask and 8 != 0) -1 else limit,
        if (mask and 16 != 0) "..." else truncated ?: "...",
        if (mask and 32 != 0) null else transform
    )

    // ---- installed packages ----

    /** The version name of an installed package; null when it is not installed. */
    @JvmStatic
    fun getAppVersionName(context: Context, packageName: String): String? = try {
        context.packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } catch (e: RuntimeException) {
        null
    }

    /**
     * Compares dotted versions part by part as numbers ("4.10" > "4.3"): negative, 0 or positive.
     * A null version is older than any other.
     */
    @JvmStatic
    fun compareVersion(first: String?, second: String?): Int {
        if (first == null || second == null) {
            return if (first == second) 0 else if (first == null) -1 else 1
        }
        val a = first.split('.')
        val b = second.split('.')
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val y = b.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }
}
