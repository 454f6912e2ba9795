package app.cyratra.net

import app.net.http.AdConstants

/**
 * Error handlers for coroutine requests: DEFAULT reports the error and shows its message; wrap
 * reports it and runs the given block instead of the message.
 */
object ErrorHandlers {

    @JvmField
    val DEFAULT: (Throwable) -> Unit = AdConstants.INSTANCE

    @JvmStatic
    fun wrap(block: (Throwable) -> Unit): (Throwable) -> Unit = AdConstants.errorHandler(block)
}
