// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import rxhttp.wrapper.coroutines.Await

/**
 * Runs await() and returns its outcome as a Result instead of throwing. If the awaiting coroutine
 * itself is cancelled, the cancellation is thrown as usual.
 */
suspend fun <T> Await<T>.awaitResult(): Result<T> =
    try {
        Result.success(await())
    } catch (e: Throwable) {
        currentCoroutineContext().ensureActive()
        Result.failure(e)
    }
