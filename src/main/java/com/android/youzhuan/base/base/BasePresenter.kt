package com.android.youzhuan.base.base

/**
 * The presenters' base: holds the view it drives until the screen is gone.
 */
open class BasePresenter<V>(view: V?) {

    /** The view; null once detached, so late answers are dropped. */
    var view: V? = view
        private set

    /** Drops the view when its screen is destroyed. */
    open fun detachView() {
        view = null
    }
}
