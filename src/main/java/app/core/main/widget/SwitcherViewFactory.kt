package app.core.main.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.ViewSwitcher

/** Makes the views of a ViewSwitcher from a layout. */
class SwitcherViewFactory(
    private val switcher: ViewSwitcher,
    private val layoutId: Int
) : ViewSwitcher.ViewFactory {
    override fun makeView(): View =
        LayoutInflater.from(switcher.context).inflate(layoutId, switcher, false)
}
