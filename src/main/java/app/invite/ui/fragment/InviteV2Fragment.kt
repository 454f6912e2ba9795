/*
 * The fragment builds its binding by hand from required views, wires the share, rank and
 * award-detail clicks and the pull-down refresh, and starts an endless light animation and the
 * marquee. refreshData remembers the current token, then fetches the profit figures and the reward
 * list one after the other. The answers arrive through onInviteProfitInfo and
 * onInviteRecordBannerList, which fill the counters and the marquee. Resuming or unhiding reloads
 * only when the signed-in token differs from the remembered one. A ShareEvent either fetches the
 * QR code for a dialog or passes on to the shared invite helper.
 */
package app.invite.ui.fragment

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.cyratra.utils.ShareType
import app.data.model.InviteListResult
import app.data.model.InviteStatsResult
import app.data.model.UserShareInfo
import app.invite.award.InviteListAdapter
import app.main.core.utils.MoneyUtils
import app.share.model.ShareEvent
import app.ui.binding.HomePageBinding
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.v2.activity.common.MainActivity
import com.android.youzhuan.v2.dialog.invite.MyQrcodeDialog
import com.android.youzhuan.v2.fragment.other.shareInvite
import com.android.youzhuan.v2.presenter.invite.InvitePresenter
import com.android.youzhuan.widgets.MarqueeRecyclerView
import com.app.core.http.RequestErrorHandler
import com.zw.youpai.R
import org.greenrobot.eventbus.Subscribe
import presenter.invite.coroutines.InviteBannerCoroutine
import presenter.invite.coroutines.InviteProfitCoroutine
import presenter.invite.coroutines.InviteQrcodeCoroutine
import ui.base.dialog.BaseFragment

/**
 * 邀请: today's and the total invite earnings, the invite button (a light sweeps over it), the
 * rank and earnings entrances, and a marquee of the rewards friends got. Pulling down reloads.
 */
class InviteV2Fragment : BaseFragment<HomePageBinding, InvitePresenter>(), InvitePresenter.View {

    /** The rewards friends got, scrolling in the marquee. */
    private val bannerAdapter = InviteListAdapter(mutableListOf())

    /** The sign-in (its token) whose numbers the page shows; another sign-in reloads them when the page shows. */
    private var loadedFor: String? = null

    /** Drives HeaderAnimatorListener while the view exists. */
    private var lightAnimator: ValueAnimator? = null

    override fun createViewBinding(inflater: LayoutInflater): HomePageBinding {
        // The layout is inflated without a parent, so no root layout params apply. Its root must
        // be a FrameLayout for the cast below.
        val view = inflater.inflate(R.layout.fragment_invite_v2, null, false)

        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // HomePageBinding takes its views by position, so this argument order has to follow its
        // constructor. Any id absent from the layout fails here at once, naming the resource.
        return HomePageBinding(
            view as FrameLayout, requireView(R.id.iv_invite_share), requireView(R.id.iv_invite_share_light),
            requireView(R.id.iv_invite_rank), requireView(R.id.divider_invite_total),
            requireView(R.id.divider_invite_today), requireView(R.id.rv_invite_marquee),
            requireView(R.id.iv_invite_top_bg), requireView(R.id.iv_invite_title),
            requireView(R.id.iv_invite_steps_bg), requireView(R.id.iv_invite_step1),
            requireView(R.id.iv_invite_arrow1), requireView(R.id.iv_invite_step2),
            requireView(R.id.iv_invite_arrow2), requireView(R.id.iv_invite_step3),
            requireView(R.id.layout_invite_total), requireView(R.id.layout_invite_today),
            requireView(R.id.layout_invite_top), requireView(R.id.layout_invite_header),
            requireView(R.id.layout_invite_share), requireView(R.id.layout_invite_steps),
            requireView(R.id.layout_invite_rank), requireView(R.id.swipe_refresh),
            requireView(R.id.layout_invite_marquee), requireView(R.id.divider),
            requireView(R.id.tv_invite_header), requireView(R.id.tv_total_gain_label),
            requireView(R.id.tv_total_num_label), requireView(R.id.tv_today_num_label),
            requireView(R.id.tv_total_gain), requireView(R.id.tv_total_num),
            requireView(R.id.tv_today_gain_label), requireView(R.id.tv_waiting_label),
            requireView(R.id.tv_today_num), requireView(R.id.tv_invite_share),
            requireView(R.id.tv_invite_rank), requireView(R.id.tv_marquee_label),
            requireView(R.id.tv_today_gain), requireView(R.id.tv_invite_step1),
            requireView(R.id.tv_invite_step2), requireView(R.id.tv_waiting_gain),
            requireView(R.id.tv_award_detail_entry), requireView(R.id.tv_invite_step3)
        )
    }

    override fun createPresenter(): InvitePresenter = InvitePresenter(this)

    override fun initView() {
        binding.swipeRefresh.setOnRefreshListener(InviteRefreshListener(this))
        binding.secondFrame.setOnClickListener(InviteShareClickListener(this))
        binding.image3.setOnClickListener(InviteRankClickListener(this))
        binding.detailText.setOnClickListener(InviteAwardClickListener(this))

        binding.marqueeList.apply {
            layoutManager = LinearLayoutManager(context)
            orientation = MarqueeRecyclerView.VERTICAL
            adapter = bannerAdapter
        }
        // The marquee scrolls while the page is resumed.
        viewLifecycleOwner.lifecycle.addObserver(binding.marqueeList)

        // One sweep from 0 to 1 every 2000 ms, repeated without end; HeaderAnimatorListener gets
        // every frame.
        lightAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(HeaderAnimatorListener(this@InviteV2Fragment))
            start()
        }

        refreshData()
    }

    override fun onResume() {
        super.onResume()
        reloadForNewUser()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        reloadForNewUser()
    }

    private fun reloadForNewUser() {
        // onHiddenChanged covers show and hide switches, which never call onResume. The view check
        // skips calls made before the view exists. Because of the token check, signing in as
        // another user reloads, while returning with the same token does not.
        if (!isHidden && view != null && loadedFor != YouzhuanApplication.token) refreshData()
    }

    override fun onDestroyView() {
        // The animator repeats forever, so it is stopped with the view rather than left updating
        // listeners after the binding is gone.
        lightAnimator?.cancel()
        lightAnimator = null
        super.onDestroyView()
    }

    /** Reloads today's earnings and the friends' rewards; the pull-down indicator ends after both. */
    fun refreshData() {
        // The token is stored before the requests, so a failed load still counts as done for this
        // token and is not retried on the next resume.
        loadedFor = YouzhuanApplication.token
        lifeScope.launch({
            // Both calls run in one block, so the reward list is requested only after the profit
            // call returns, and not at all when it throws.
            InviteProfitCoroutine(presenter).getInviteProfitInfo()
            InviteBannerCoroutine(presenter).getInviteRecordBannerList()
        }, RequestErrorHandler, null, {
            // The requests may end after the view is destroyed, hence the check before touching
            // the binding.
            if (!destroyed) binding.swipeRefresh.isRefreshing = false
        })
    }

    /** The face-to-face invite (InviteChooseDialog) shows the user's QR code; the other rows share as the web page does. */
    @Subscribe
    fun onShareConfirm(event: ShareEvent) {
        // On the QR code path, the dialog opens later from onQrcodeInfo once the code arrives.
        if (event.shareType == ShareType.POPULSRIZE_FRIENDS) {
            lifeScope.launch({ InviteQrcodeCoroutine(presenter).getQrcode() }, RequestErrorHandler)
        } else {
            // inviteInfo is null whenever the host is not a MainActivity.
            shareInvite((activity as? MainActivity)?.inviteInfo, event)
        }
    }

    override fun onQrcodeInfo(info: UserShareInfo) {
        MyQrcodeDialog.newInstance(info, null)
            .show(parentFragmentManager, MyQrcodeDialog::class.java.simpleName)
    }

    override fun onInviteRecordBannerList(result: InviteListResult) {
        // A missing list clears the marquee; otherwise the list is copied into a new mutable list
        // for the adapter.
        bannerAdapter.setNewData(result.data?.list?.toMutableList() ?: mutableListOf())
    }

    override fun onInviteProfitInfo(result: InviteStatsResult) {
        val data = result.data
        // Missing data shows the counts as 0, while the money fields go to MoneyUtils.format as
        // they are, null included. For example, a total_invite_num of 12 shows as "12人".
        binding.subtitleText.text = (data?.invite_num ?: 0).toString()
        binding.countText.text = MoneyUtils.format(data?.invite_gain_arrived)
        binding.statusText.text = MoneyUtils.format(data?.invite_gain_waiting)
        // The total count gets a "人" suffix, as on the earnings page.
        binding.nameText.text = (data?.total_invite_num ?: 0).toString() + "人"
        binding.titleText.text = MoneyUtils.format(data?.total_invite_gain)
    }
}
