/*
 * Shows a paged list of invite reward records inside a pull-to-refresh layout. createBinding wraps
 * the inflated views in a RefreshListBinding2. onViewInitialized connects the RecyclerView to the
 * shared adapter, attaches the refresh and load-more listeners, and requests the first page.
 * reqAwardDetailList is the one loading path: it fetches a page, replaces or appends records in
 * the adapter, and sets the refresh layout's state from the result.
 */
package com.android.youzhuan.v2.dialog.invite

import com.app.core.http.RequestErrorHandler
import ui.base.dialog.BaseDialogFragment
import ui.base.dialog.DialogView
import app.ui.binding.RefreshListBinding2
import app.invite.award.AwardDetailAdapter
import com.app.core.widget.EmptyStateView
import ui.dialog.invite.InviteAwardAllListener
import ui.dialog.invite.InviteAwardDetailClickListener
import ui.dialog.invite.InviteAwardRefreshListener
import com.android.youzhuan.base.base.BasePresenter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zw.youpai.R
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class InviteAwardDetailDialog : BaseDialogFragment<BasePresenter<DialogView>, ViewBinding>() {

    companion object {
        /**
         * The value sent as "start" when the dialog first loads.
         */
        private const val INITIAL_PAGE = 0
    }

    private fun requireBinding(): RefreshListBinding2 {
        // Valid only after createBinding has run; any other binding type throws
        // ClassCastException.
        return binding as RefreshListBinding2
    }

    /**
     * The adapter is created on first access and kept for the dialog's lifetime, so refreshes and
     * load-more calls all work on the same list; the empty-state view is attached once here.
     */
    val adapter by lazy {
        AwardDetailAdapter(mutableListOf()).apply {
            setEmptyView(EmptyStateView.create(this@InviteAwardDetailDialog.context, "暂无邀请收益记录"))
        }
    }

    // Loads one page of invite reward records; isRefresh replaces the list instead of appending to it
    fun reqAwardDetailList(page: Int, isRefresh: Boolean) {
        // rxLifeScope ties the request to the lifecycle, and the second argument handles
        // exceptions thrown by the request or by parsing.
        rxLifeScope.launch({
            // The page size is fixed at 20, and page is sent unchanged as "start".
            val params = mapOf(
                "start" to page,
                "length" to 20
            )

            val response = RxHttp.postForm("/v2/invitenew/invited_record_detail")
                .addAll(params)
                .toParser(AwardDetailListTypeToken())
                .await()

            if (response.isOk) {
                response.data?.list?.let { newList ->
                    if (isRefresh) {
                        adapter.setNewData(newList)
                    } else {
                        adapter.addData(newList)
                    }

                    requireBinding().smartRefresh.finishRefresh()

                    // The running count is compared with the server total. With a total of 45,
                    // pages of 20 bring the count to 20 and then 40, and load-more stays open; the
                    // next page brings it to 45 and marks no more data.
                    if (adapter.data.size < response.data.total) {
                        requireBinding().smartRefresh.finishLoadMore()
                    } else {
                        requireBinding().smartRefresh.finishLoadMoreWithNoMoreData()
                    }
                }
            } else {
                // A non-ok response stops the refresh spinner and closes load-more, so no spinner
                // keeps running.
                requireBinding().smartRefresh.finishRefresh()
                requireBinding().smartRefresh.finishLoadMoreWithNoMoreData()
            }

        }, RequestErrorHandler.wrap {
            // Thrown errors settle the layout the same way as a non-ok response.
            requireBinding().smartRefresh.finishRefresh()
            requireBinding().smartRefresh.finishLoadMoreWithNoMoreData()
        })
    }

    override fun createPresenter(): BasePresenter<DialogView> {
        return object : BasePresenter<DialogView>(this) {}
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // The root must be a LinearLayout for the cast when building RefreshListBinding2.
        val view = inflater.inflate(R.layout.dialog_invite_award_detail, null, false)

        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val divider: View = requireView(R.id.divider)
        val ivClose: ImageView = requireView(R.id.iv_close)
        val layoutContent: ConstraintLayout = requireView(R.id.layout_content)
        val recyclerAwardDetail: RecyclerView = requireView(R.id.recycler_award_detail)
        val refreshLayout: SmartRefreshLayout = requireView(R.id.refresh_layout)
        val tvContentLabel: TextView = requireView(R.id.tv_content_label)
        val tvMoneyLabel: TextView = requireView(R.id.tv_money_label)
        val tvTimeLabel: TextView = requireView(R.id.tv_time_label)
        val tvTitle: TextView = requireView(R.id.tv_title)
        // Views are passed by position, so their order must match RefreshListBinding2's
        // constructor.
        return RefreshListBinding2(
            view as LinearLayout, divider, ivClose, layoutContent, recyclerAwardDetail,
            refreshLayout, tvContentLabel, tvMoneyLabel, tvTimeLabel, tvTitle
        )
    }

    override fun onViewInitialized() {
        requireBinding().apply {
            itemImage.setOnClickListener(InviteAwardDetailClickListener(this@InviteAwardDetailDialog))

            refreshRecycler.apply {
                layoutManager = LinearLayoutManager(this@InviteAwardDetailDialog.context)
                // The property is qualified with the dialog so that the dialog's lazy adapter is
                // assigned; unqualified, adapter would resolve to the RecyclerView's own property
                // inside apply.
                adapter = this@InviteAwardDetailDialog.adapter
            }

            smartRefresh.apply {
                // Both listeners receive the dialog instance, which gives them access to its
                // public reqAwardDetailList and adapter.
                setOnLoadMoreListener(InviteAwardAllListener(this@InviteAwardDetailDialog))
                setOnRefreshListener(InviteAwardRefreshListener(this@InviteAwardDetailDialog))
                // Load-more starts enabled; reqAwardDetailList marks it as having no more data
                // once every record is shown.
                setEnableLoadMore(true)
            }
        }

        // The first load uses refresh mode, so the adapter's contents are replaced rather than
        // appended to.
        reqAwardDetailList(INITIAL_PAGE, true)
    }
}
