package com.app.core.http

import app.cyratra.net.ErrorHandlers

/**
 * The usual error handler of a coroutine request: reports the error and shows its message.
 * [wrap] reports it and runs the given block instead of the message.
 */
object RequestErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        ErrorHandlers.DEFAULT(error)
    }

    @JvmStatic
    fun wrap(block: (Throwable) -> Unit): (Throwable) -> Unit = ErrorHandlers.wrap(block)
}
