/*
 * Downloads an APK from a URL into an "apks" folder under the cache directory, naming the file
 * after a hex digest of the URL and reporting start, progress, success and failure through a
 * callback. downloadWithScope resumes with a Range header when a partial file already exists.
 * getApkPath is shared with isApkDownloaded, so both resolve the same file.
 */
package app.cyratra.utils

import android.content.Context
import app.net.http.AdConstants
import app.task.serial.AppContext
import app.ui.activitystack.Logger2
import rxhttp.awaitResult
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CancellationException

object DownloadUtil {


    interface DownloadCallback {
        fun onStart()  //开始下载
        fun onProgress(percent: Int)  //下载进度
        fun onSuccess(apkPath: String) //下载成功
        fun onError(message: String?, error: Throwable) //下载失败
    }

    /**
     * Cancellation maps to an empty message instead of the default text from AdConstants.
     */
    private fun toErrorMessage(e: Throwable): String {
        val defaultMessage = AdConstants.getErrorMessage(e)
        return when {

            e is rxhttp.wrapper.exception.HttpStatusCodeException && "" == e.statusCode -> "请求范围不符合要求"

            e is rxhttp.wrapper.exception.ParseException -> e.message ?: e.errorCode

            e is CancellationException -> ""

            else -> defaultMessage
        }
    }

    fun downloadWithScope(
        rxLifeScope: com.rxjava.rxlife.RxLifeScope,
        ctx: Context,
        url: String,
        callback: DownloadCallback?
    ) = rxLifeScope.launch({
        // Guards onStart so it fires only once, on the first progress event, in both the fresh and
        // the resumed branch.
        var flag = false
        val path = getApkPath(ctx, url)

        //获取文件路径的下载进度
        val length = File(path).length()

        //进行下载
        val request = rxhttp.wrapper.param.RxHttp.get(url)
        val client = OkHttpClient.Builder().build()
        if (client == null) {
            throw IllegalArgumentException("okClient can not be null")
        }
        request.setOkClient(client)
        request.param.setAssemblyEnabled(false)

        //下载处理结果监听
        val result = if (length == 0L) {
            AppContext.toDownload(request, path, Dispatchers.IO) {
                if (!flag) {
                    flag = true
                    callback?.onStart()
                }
                callback?.onProgress(it.progress)
            }.awaitResult()
        } else {
            // 断点续传：从已下载的长度继续
            request.setRangeHeader(File(path).length(), -1L, true)
            AppContext.toDownload(request, path, Dispatchers.IO, {
                if (!flag) {
                    flag = true
                    callback?.onStart()
                }
                callback?.onProgress(it.progress)
            }).awaitResult()
        }

        // On success the callback gets the saved file path.
        result.onSuccess {
            callback?.onSuccess(it)
        }

        result.onFailure {
            callback?.onError(DownloadUtil.toErrorMessage(it), it)
        }
    }, {
        // Exceptions thrown inside the launched block outside the awaited Result, such as from
        // getApkPath or request setup, are logged here and then reported through the same error
        // mapping.
        Logger2.logInfo("${it.message}")
        callback?.onError(DownloadUtil.toErrorMessage(it), it)
    })


    // ========== 通用下载工具 ==========
    fun isApkDownloaded(ctx: Context, url: String?): Boolean {
        if (url == null) return false;
        val path = getApkPath(ctx, url)
        // A partially written file also exists, so this returns true after an interrupted
        // download.
        return File(path).exists()
    }

    fun getApkPath(ctx: Context, url: String?): String {

        val dirPath = CacheDirUtil.getCacheDir(ctx).absolutePath + "/apks/";
        // A null URL always maps to the fixed name 1.apk.
        val fileName = if (url == null) "1.apk" else {
            val digest = MessageDigest.getInstance("").digest(url.toByteArray())
            println("result${digest.size}")
            val sb = StringBuilder();
            for (byte in digest) {
                // Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 becomes "ff"
                // and byte 10 becomes "a", which is padded to "0a".
                val value = Integer.toHexString(byte.toInt() and 0xFF)
                if (value.length == 1) {
                    sb.append("0");
                }
                sb.append(value)
            }
            sb.toString() + ".apk";
        }
        return dirPath + fileName
    }



}
