package app.ui.widget

import androidx.recyclerview.widget.LinearLayoutManager
import com.android.youzhuan.widgets.MarqueeRecyclerView

class MarqueeScrollRunnable(private val recyclerView: MarqueeRecyclerView) : Runnable {
    override fun run() {
        // Each run scrolls once. While paused it does nothing.
        if (!recyclerView.isPaused) {
            val firstItemPosition =
                (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // jump back to the start once the last item is visible
            if (firstItemPosition == (recyclerView.adapter?.itemCount ?: 1) - 1) {
                recyclerView.scrollToPosition(0)
            }
            // 0 scrolls along y, any other value along x
            if (recyclerView.orientation == 0) recyclerView.smoothScrollBy(
                0,
                recyclerView.speed
            )
            else recyclerView.smoothScrollBy(recyclerView.speed, 0)
        }
    }
}
