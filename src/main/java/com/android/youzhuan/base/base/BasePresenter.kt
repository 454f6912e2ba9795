package com.android.youzhuan.base.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/**
 * The presenters' base: holds the view it drives until the screen is gone. A screen that adds it
 * to its lifecycle has it detached when it is destroyed.
 */
open class BasePresenter<V>(view: V?) : DefaultLifecycleObserver {

    /** The view; null once detached, so late answers are dropped. */
    var view: V? = view
        private set

    /** The view, or null once detached. */
    fun getIView(): V? = view

    /** The view, or null once detached. */
    fun view(): V? = view

    /** Set by the screen once its first data arrived; until then a load shows the loading state. */
    var isLoaded: Boolean = false

    init {
        if (useEventBus()) EventBus.getDefault().register(this)
    }

    /** A presenter with @Subscribe methods answers true: it is registered until detached. */
    open fun useEventBus(): Boolean = false

    /** Drops the view when its screen is destroyed. */
    open fun detachView() {
        view = null
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        detachView()
    }
}
