package app.zalnero

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.data.model.ZalneRoData
import app.sync.util.CommonUtils
import app.ui.view.loading.LoadableView
import com.android.youzhuan.base.base.BasePresenter
import com.android.youzhuan.v2.presenter.trailer.ZalneRoFragmentPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zw.youpai.R
import game.trailer.adapter.ZalneRoAdapter
import ui.base.dialog.BaseFragment

/**
 * One day of the game trailer page (新游预告): the games opening that day, which the user can
 * subscribe to. The "STATUS" argument is the day offset sent with the requests.
 */
class ZalneRoFragment : BaseFragment<ZalneRoFragment.Views, ZalneRoFragmentPresenter>(), LoadableView {

    /** The day of this tab, as sent to /v2/task/trailer. */
    var state: Int = 0

    /** The empty-list text the layout gives the empty view. */
    private var emptyText: CharSequence? = null

    private val adapter by lazy {
        ZalneRoAdapter(ArrayList<ZalneRoData>()).apply {
            addChildClickViewIds(R.id.tv_game_trailer_subscribe)
            setOnItemChildClickListener(ZalneRoClickListener(this@ZalneRoFragment))
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ViewBinding =
        Views(inflater.inflate(R.layout.fragment_game_trailer, null, false))

    override fun createPresenter(): BasePresenter<*> = ZalneRoFragmentPresenter(this)

    override fun getPageName(): String = "gameTrailer"

    override fun initView() {
        super.initView()
        val views = binding
        // The presenter calls initView again after each load: the tab is set up and loaded once.
        if (views.list.adapter != null) return
        state = arguments?.getInt("STATUS") ?: 0
        emptyText = views.emptyView.text
        views.list.layoutManager = LinearLayoutManager(context)
        views.list.adapter = adapter
        views.refreshLayout.setOnRefreshListener { presenter.getGameList(state, true) }
        views.refreshLayout.setOnLoadMoreListener { presenter.getGameList(state, false) }
        presenter.getGameList(state, true)
    }

    override fun showTrailers(data: MutableList<ZalneRoData>?, init: Boolean, loadMore: Boolean) {
        val views = binding
        if (init) {
            adapter.setList(data ?: ArrayList<ZalneRoData>())
        } else if (data != null) {
            adapter.addData(data)
        }
        views.refreshLayout.setNoMoreData(!loadMore)
        emptyText?.let { views.emptyView.text = it }
        views.emptyView.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onTrailersFailed(init: Boolean) {
        if (init && adapter.data.isEmpty()) {
            binding.emptyView.setText(R.string.w6_load_failed)
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * A subscription went through: says so and reloads the day, so the buttons show the kept state.
     */
    override fun setSubscribed(value: Boolean) {
        CommonUtils.showToast(getString(if (value) R.string.gd_trailer_subscribed else R.string.gd_trailer_unsubscribed))
        presenter.getGameList(state, true)
    }

    override fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    override fun finishLoadMore() {
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * The tab's views.
     */
    class Views(private val root: View) : ViewBinding {
        val refreshLayout: SmartRefreshLayout = root.findViewById<SmartRefreshLayout>(R.id.refresh_game_trailer)!!
        val list: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_game_trailer)!!
        val emptyView: TextView = root.findViewById<TextView>(R.id.tv_game_trailer_empty)!!

        override fun getRoot(): View = root
    }
}
