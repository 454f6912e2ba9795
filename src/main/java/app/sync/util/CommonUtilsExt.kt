package app.sync.util

import android.content.Intent
import kotlin.reflect.KClass

// Top-level forms of the CommonUtils helpers for Kotlin callers.

fun showToast(text: String?) = CommonUtils.showToast(text)

fun getStatusBarHeight(): Int = CommonUtils.getStatusBarHeight()

/** An intent for this activity class, made on the application context. */
fun <T : Any> KClass<T>.newIntentFor(): Intent = CommonUtils.newIntentFor(this)
