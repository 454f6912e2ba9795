package app.cyratra.utils

import android.content.Context
import app.net.http.AdConstants
import app.task.serial.AppContext
import app.ui.activitystack.Logger2
import OooOo0O.OooO00o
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

    private fun toErrorMessage(e: Throwable): String {
        val defaultMessage = AdConstants.getErrorMessage(e)
        return when {

            e is OooOo0O.OooOOOO.OooO0o.OooO0O0 && "" == e.OooO0o0 -> "请求范围不符合要求"

            e is OooOo0O.OooOOOO.OooO0o.OooO0OO -> e.message ?: e.errorCode

            e is CancellationException -> ""

            else -> defaultMessage
        }
    }

    fun downloadWithScope(
        rxLifeScope: OooOOOo.OooOOo.OooO00o.OooO0OO,
        ctx: Context,
        url: String,
        callback: DownloadCallback?
    ) = rxLifeScope.OooO0O0({
        var flag = false
        val path = getApkPath(ctx, url)

        //获取文件路径的下载进度
        val length = File(path).length()

        //进行下载
        val request = OooOo0O.OooOOOO.OooO0oo.oo0o0Oo.OooO0o(url)
        val client = OkHttpClient.Builder().build()
        if (client == null) {
            throw IllegalArgumentException("okClient can not be null")
        }
        request.OooO0o0 = client
        request.OooO0oo.OooOO0o(false)

        //下载处理结果监听
        val result = if (length == 0L) {
            AppContext.toDownload(request, path, Dispatchers.IO) {
                if (!flag) {
                    flag = true
                    callback?.onStart()
                }
                callback?.onProgress(it.OooO00o_4)
            }.OooO00o()
        } else {
            // 断点续传：从已下载的长度继续
            request.OooOO0(File(path).length(), -1L, true)
            AppContext.toDownload(request, path, Dispatchers.IO, {
                if (!flag) {
                    flag = true
                    callback?.onStart()
                }
                callback?.onProgress(it.OooO00o_4)
            }).OooO00o()
        }

        result.onSuccess {
            callback?.onSuccess(it)
        }

        result.onFailure {
            callback?.onError(DownloadUtil.toErrorMessage(it), it)
        }
    }, {
        Logger2.logInfo("${it.message}")
        callback?.onError(DownloadUtil.toErrorMessage(it), it)
    })


    // ========== 通用下载工具 ==========
    fun isApkDownloaded(ctx: Context, url: String?): Boolean {
        if (url == null) return false;
        val path = getApkPath(ctx, url)
        return File(path).exists()
    }

    fun getApkPath(ctx: Context, url: String?): String {

        val dirPath = CacheDirUtil.getCacheDir(ctx).absolutePath + "/apks/";
        val fileName = if (url == null) "1.apk" else {
            val digest = MessageDigest.getInstance("").digest(url.toByteArray())
            println("result${digest.size}")
            val sb = StringBuilder();
            for (byte in digest) {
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
