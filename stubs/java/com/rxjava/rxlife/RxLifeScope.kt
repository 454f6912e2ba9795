// Stand-in for rxlife-coroutine (not served here): only the members this app calls.
package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.Closeable

/**
 * A coroutine scope on the main thread. launch runs a suspend block with optional onError,
 * onStart and onFinally callbacks. A scope made for a Lifecycle is cancelled (with every coroutine
 * it launched) when that lifecycle reaches ON_DESTROY; RxLifeScope() is only cancelled by close().
 */
class RxLifeScope() : Closeable {

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    constructor(lifecycle: Lifecycle, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) : this() {
        bindTo(lifecycle, lifeEvent)
    }

    constructor(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) :
        this(owner.lifecycle, lifeEvent)

    private fun bindTo(lifecycle: Lifecycle, lifeEvent: Lifecycle.Event) {
        val register = Runnable {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                close()
                return@Runnable
            }
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == lifeEvent) {
                        source.lifecycle.removeObserver(this)
                        close()
                    }
                }
            })
        }
        // Lifecycle observers may only be added on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) register.run() else Handler(Looper.getMainLooper()).post(register)
    }

    /** Same as launch(block, null, null, null). */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null)

    /**
     * Starts block on the main thread. onStart runs first; an exception from onStart or block goes
     * to onError (printed when onError is null), except the cancellation of this scope; onFinally
     * runs last in every case.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null
    ): Job = coroutineScope.launch {
        try {
            onStart?.invoke()
            block()
        } catch (e: Throwable) {
            if (!isActive) {
                // Cancelled with the scope (lifecycle destroyed or close()): nothing to report.
            } else if (onError != null) {
                try {
                    onError(e)
                } catch (inner: Throwable) {
                    inner.printStackTrace()
                }
            } else {
                e.printStackTrace()
            }
        } finally {
            onFinally?.invoke()
        }
    }

    /** Cancels the scope and every coroutine launched in it. */
    override fun close() {
        coroutineScope.cancel()
    }

    companion object {
        /**
         * For Java callers written against the shrunk form of launch with defaults: mask bits
         * 2, 4 and 8 drop onError, onStart and onFinally (e.g. 12 keeps block and onError). Java code can
         * also call scope.launch(block, onError, null, null) directly.
         */
        @JvmStatic
        fun `launch$default`(
            scope: RxLifeScope,
            block: suspend CoroutineScope.() -> Unit,
            onError: ((Throwable) -> Unit)?,
            onStart: (() -> Unit)?,
            onFinally: (() -> Unit)?,
            mask: Int
        ): Job = scope.launch(
            block,
            if (mask and 2 != 0) null else onError,
            if (mask and 4 != 0) null else onStart,
            if (mask and 8 != 0) null else onFinally
        )
    }
}
