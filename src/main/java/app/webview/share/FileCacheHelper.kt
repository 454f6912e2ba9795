/*
 * Downloads the image on the IO dispatcher with a new OkHttp client and writes the response body
 * into the file. It then asks the media scanner to index that file. The scan runs only if the
 * download block finishes without throwing, and a non-successful HTTP status throws IOException to
 * the caller.
 */
package app.webview.share

import android.media.MediaScannerConnection
import com.android.youzhuan.v2.activity.common.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * Saves the page's image: downloads [imageUrl] into [file], then has the media scanner add the file,
 * so it shows in the gallery.
 */
class FileCacheHelper(
    private val imageUrl: String?,
    private val file: File,
    private val activity: WebViewActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Network and file work run off the caller's thread; invoke resumes on the caller's
        // context before the scan.
        withContext(Dispatchers.IO) {
            OkHttpClient().newCall(Request.Builder().url(imageUrl!!).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                // Missing parent folders are created first, so opening the output stream does not
                // fail on an absent directory.
                file.parentFile?.mkdirs()
                // use closes the file stream here and the response in the outer block, even when
                // copying throws.
                file.outputStream().use { response.body!!.byteStream().copyTo(it) }
            }
        }
        // Null MIME types let the scanner infer the type from the file, and no completion callback
        // is registered.
        MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), null, null)
    }
}
