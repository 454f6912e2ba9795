package app.ui.state.view

import android.view.View
import app.widget.StateViewFactory
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * A page whose list shows a state view in place of its items: loading, a server error, or no
 * network. The page gives the error and no-network views; loading and the state switch are shared.
 */
interface PageViewHelper : PageHost {

    fun getNoNetworkView(): View

    fun getRefreshLayout(): SmartRefreshLayout

    /** The list starts in the loading state until the first answer arrives. */
    fun initPage() {
        showState(ViewType.TYPE_COMMON)
    }

    override fun getLoadingView(): View = StateViewFactory.createLoadingView(getContext(), null, true, 20f)

    override fun getViewFor(viewType: ViewType): View = when (viewType) {
        ViewType.TYPE_COMMON -> getLoadingView()
        ViewType.TYPE_SERVER_ERROR -> getErrorView()
        ViewType.TYPE_NETWORK_ERROR -> getNoNetworkView()
    }

    override fun showState(viewType: ViewType) {
        getAdapter().setEmptyView(getViewFor(viewType))
    }
}
