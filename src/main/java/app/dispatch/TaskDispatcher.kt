package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

/**
 * Runs background tasks one after another on a single worker thread, so tasks such as uploads
 * never overlap.
 */
object TaskDispatcher : CoroutineDispatcher() {

    private val worker = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "serial-task").apply { isDaemon = true }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        worker.execute(block)
    }
}
