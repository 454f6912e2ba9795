package core.app.main.net

import app.cyratra.net.ErrorHandlers

/** The error handler of coroutine requests: reports the error and shows its message. */
val defaultErrorHandler: (Throwable) -> Unit
    get() = ErrorHandlers.DEFAULT

/** An error handler that reports the error and runs block instead of showing the message. */
fun errorHandler(block: (Throwable) -> Unit): (Throwable) -> Unit = ErrorHandlers.wrap(block)
