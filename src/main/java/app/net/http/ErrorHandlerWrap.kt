@file:JvmName("ErrorHandlerWrap")

package app.net.http

/**
 * An error handler that reports the error (see AdConstants) and then runs block instead of
 * showing a message.
 */
fun wrapErrorHandler(block: (Throwable) -> Unit): (Throwable) -> Unit = AdConstants.errorHandler(block)
