package app.ui.activitystack

import kotlinx.coroutines.delay

/**
 * Waits [delayMillis], then passes [value] to [block].
 */
internal suspend fun <T>debounceFrameCoroutine(delayMillis:Long, block:(T)->Unit, value:T){
    // If the coroutine is cancelled during the wait, block never runs.
    delay(delayMillis)
    block(value)
}
