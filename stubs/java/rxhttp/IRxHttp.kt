// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.exception.ExceptionHelper
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * An Await that, on await(), runs the request on Dispatchers.IO, throws HttpStatusCodeException
 * on a non-2xx answer and otherwise returns what the parser makes of the response. Cancelling
 * the coroutine cancels the call.
 */
fun <T> IRxHttp.toParser(parser: Parser<T>): Await<T> = ParserAwait(this, parser)

/**
 * An Await that downloads the body to destPath and returns destPath. When the request asked for
 * a range with connectLastProgress (RxHttp.setRangeHeader) and the server answers 206, the bytes
 * are appended to the file and progress counts from the bytes already there; otherwise the file
 * is overwritten. progress, if given, is called in [context] (the awaiting coroutine's context
 * when null) each time the percentage changes.
 */
fun IRxHttp.toDownload(
    destPath: String,
    context: CoroutineContext? = null,
    progress: (suspend (Progress) -> Unit)? = null
): Await<String> = DownloadAwait(this, destPath, context, progress)

/**
 * Runs the call on Dispatchers.IO and hands the checked (2xx) response to block. Cancelling the
 * awaiting coroutine cancels the call at once, even while it blocks on the network.
 */
private suspend fun <R> IRxHttp.execute(block: suspend (Response) -> R): R = withContext(Dispatchers.IO) {
    val call = newCall()
    val watcher = launch(start = CoroutineStart.UNDISPATCHED) {
        try {
            awaitCancellation()
        } finally {
            call.cancel()
        }
    }
    try {
        call.execute().use { response ->
            ExceptionHelper.throwIfFatal(response)
            block(response)
        }
    } catch (e: Throwable) {
        // A call failing because the coroutine was cancelled ends as that cancellation.
        ensureActive()
        throw e
    } finally {
        watcher.cancel()
    }
}

private class ParserAwait<T>(
    private val rxHttp: IRxHttp,
    private val parser: Parser<T>
) : Await<T> {

    override suspend fun await(): T = rxHttp.execute { parser.onParse(it) }
}

private class DownloadAwait(
    private val rxHttp: IRxHttp,
    private val destPath: String,
    private val context: CoroutineContext?,
    private val progress: (suspend (Progress) -> Unit)?
) : Await<String> {

    override suspend fun await(): String {
        val progressContext = context ?: coroutineContext.minusKey(Job)
        val offset = rxHttp.breakDownloadOffSize
        return rxHttp.execute { response ->
            val body = response.body
                ?: throw ParseException(response.code.toString(), "The response has no body", response)
            val append = offset > 0 && response.code == 206
            val start = if (append) offset else 0L
            val length = body.contentLength()
            val total = if (length >= 0) start + length else -1L
            val file = File(destPath)
            file.parentFile?.mkdirs()
            var current = start
            var lastPercent = Int.MIN_VALUE
            var lastReported = -1L
            val buffer = ByteArray(8 * 1024)
            body.byteStream().use { input ->
                FileOutputStream(file, append).use { output ->
                    while (true) {
                        val n = input.read(buffer)
                        if (n == -1) break
                        output.write(buffer, 0, n)
                        current += n
                        if (progress != null) {
                            val percent = percentOf(current, total)
                            // Unknown total: report every 64 KiB instead of per percent.
                            val due = if (total > 0) percent != lastPercent else current - lastReported >= 64 * 1024
                            if (due) {
                                lastPercent = percent
                                lastReported = current
                                withContext(progressContext) { progress.invoke(Progress(percent, current, total)) }
                            }
                        }
                    }
                }
            }
            if (progress != null && lastReported != current) {
                withContext(progressContext) { progress.invoke(Progress(percentOf(current, total), current, total)) }
            }
            destPath
        }
    }

    private fun percentOf(current: Long, total: Long): Int =
        if (total > 0) (current * 100 / total).toInt().coerceIn(0, 100) else -1
}
