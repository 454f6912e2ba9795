package com.app.core.widget

import android.content.Context
import android.view.View
import app.ui.activitystack.AppContextHolder
import app.widget.StateViewFactory

/**
 * The empty view of a list: a picture, a title, and optionally a line of advice with a retry
 * button. Built by [StateViewFactory]; without a context (a detached page) the application's is used.
 */
object EmptyStateView {

    @JvmStatic
    fun create(
        context: Context?,
        title: String,
        imageRes: Int = 0,
        subtitle: String? = null,
        buttonText: String? = null,
        listener: View.OnClickListener? = null,
        fullHeight: Boolean = true,
        topMarginDp: Float = 0f,
        bottomMarginDp: Float = 0f
    ): View = StateViewFactory.createEmptyView(
        context ?: AppContextHolder.appContext!!, title, imageRes, subtitle, buttonText, listener, fullHeight, topMarginDp, bottomMarginDp
    )

    /** As [create], with a mask of the arguments left out (see StateViewFactory.createEmptyView). */
    @JvmStatic
    fun create(
        context: Context?,
        title: String,
        imageRes: Int,
        subtitle: String?,
        buttonText: String?,
        listener: View.OnClickListener?,
        fullHeight: Boolean,
        topMarginDp: Float,
        bottomMarginDp: Float,
        defaults: Int
    ): View = StateViewFactory.createEmptyView(
        context ?: AppContextHolder.appContext!!, title, imageRes, subtitle, buttonText, listener, fullHeight, topMarginDp, bottomMarginDp, defaults
    )
}
