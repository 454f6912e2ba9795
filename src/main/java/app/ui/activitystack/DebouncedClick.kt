package app.ui.activitystack

import android.view.View

/** Calls [onClick] for a tap, ignoring further taps that come too soon after it. */
fun View.setDebouncedClickListener(onClick: (View) -> Unit) {
    ClickUtils.setDebouncedClickListener(this, onClick)
}
