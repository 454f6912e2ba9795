package com.android.youzhuan.base.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The presenters' base: holds the view it drives until the screen is gone. A screen that adds it
 * to its lifecycle has it detached when it is destroyed.
 */
open class BasePresenter<V>(view: V?) : DefaultLifecycleObserver {

    /** The view; null once detached, so late answers are dropped. */
    var view: V? = view
        private set

    /** Drops the view when its screen is destroyed. */
    open fun detachView() {
        view = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        detachView()
    }
}
