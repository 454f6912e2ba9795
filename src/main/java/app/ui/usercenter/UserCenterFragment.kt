/*
 * Shows a user's profile page and reacts to its data. createViewBinding inflates the layout and
 * packs its views into BannerPageBinding, and initView then sets up click handlers, two
 * four-column grids, the refresh listener and the banner. Each onResume asks the presenter for
 * data, and bindUserInfo receives the result. It fills the header images, level progress, counters
 * and lists, and also saves profile fields into UserSession. The VIP red dot is set first from
 * BadgeCache in initView and later from onUserBadgeUpdate, and both paths go through
 * updateVipRedPoint.
 */
package app.ui.usercenter

import app.device.identity.BadgeCache
import app.invite.vip.UserGameAdapter
import app.invite.vip.UserServiceAdapter
import app.sync.util.getStatusBarHeight
import app.sync.util.newIntentFor
import app.sync.util.showToast
import app.storage.AppConfig
import app.storage.UserSession
import app.data.model2.UserBadgeData
import app.data.model2.UserCenterData
import app.event.EventHandler
import app.ui.activitystack.TypefaceCache
import app.ui.activitystack.setDebouncedClickListener
import ui.base.dialog.BaseFragment
import app.ui.binding.BannerPageBinding
import app.ui.view.list.ListMenuView
import app.cyratra.utils.BannerHelper
import app.cyratra.utils.NumberFormatUtils
import app.cyratra.utils.UmengUtil
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.youzhuan.activity.MyWalletActivity
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.base.widget.AspectRatioImageView
import com.android.youzhuan.base.widget.RoundedImageView
import com.android.youzhuan.v2.activity.other.SettingActivity
import com.android.youzhuan.v2.activity.task.DailySignActivity
import com.android.youzhuan.v2.activity.user.AchievementActivity
import com.android.youzhuan.v2.activity.user.PointExchangeActivity
import com.android.youzhuan.v2.activity.user.UserInfoActivity
import com.android.youzhuan.v2.activity.user.VipActivity
import com.android.youzhuan.v2.presenter.user.UserCenterPresenter
import com.android.youzhuan.widgets.SimpleBanner
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.zw.youpai.R
import java.text.DecimalFormat

/**
 * Acts as both the page's view and the ListMenuView the presenter calls back into; the presenter
 * is built with this fragment as its only argument.
 */
class UserCenterFragment : BaseFragment<BannerPageBinding, UserCenterPresenter>(), ListMenuView {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Returned as-is by getPageName; JvmField exposes it as a plain public field to Java callers.
     */
    @JvmField
    var pageName = "personal_page"

    /** Set to keep the first-visit guide from being shown. */
    @JvmField
    var skipGuide = false

    /**
     * Created on first access, which is initView attaching it to secondRecyclerView; bindUserInfo
     * later replaces its contents. The click listener gets both the adapter and the fragment.
     */
    private val serviceAdapter by lazy {
        val adapter = UserServiceAdapter(ArrayList())
        adapter.setOnItemClickListener(ServiceItemClickListener(adapter, this))
        adapter
    }

    /**
     * Same lazy pattern as serviceAdapter but public; it backs firstRecyclerView and holds at most
     * four games.
     */
    val myGameAdapter by lazy {
        val adapter = UserGameAdapter(ArrayList())
        adapter.setOnItemClickListener(GameDetailClickListener(this, adapter))
        adapter
    }

    /**
     * With null data the method shows a toast and returns early, so every view keeps whatever the
     * previous bind left in it.
     */
    override fun bindUserInfo(data: UserCenterData?) {
        if (data == null) {
            showToast("数据为空")
            return
        }

        val userHeadInfo = data.user_head_info

        Glide.with(binding.headImage)
            .load(userHeadInfo.head_img)
            .into(binding.headImage)

        Glide.with(binding.iconOne)
            .load(userHeadInfo.head_frame)
            .into(binding.iconOne)

        Glide.with(binding.coverImage)
            .load(data.user_head_info.currentLevel?.bg2_url).into(binding.coverImage)

        // Level progress is a percentage of the next level's threshold, e.g. growth 250 against
        // growth_value 1000 gives 25. A missing next level or a zero threshold yields 100, which
        // also avoids dividing by zero.
        val nextLevel = data.user_head_info.nextLevel
        val value = if (nextLevel != null && nextLevel.growth_value != 0) {
            (data.user_head_info.growth * 100.0f / nextLevel.growth_value).toInt()
        } else {
            100
        }
        binding.loadingBar.progress = value

        val currentLevel = data.user_head_info.currentLevel
        // Shows "Lv" plus the current level, e.g. "Lv3"; with no current level it shows "Lv0".
        binding.textSeven.text = buildString {
            append("Lv")
            append(currentLevel?.level ?: 0)
        }

        // Saves an empty level name when there is no current level.
        UserSession.setUserLevelName(userHeadInfo.currentLevel?.name ?: "")
        Glide.with(binding.iconThree)
            .load(userHeadInfo.currentLevel?.level_icon).into(binding.iconThree)

        binding.headImage.setOnClickListener(HeadImagePreviewListener(userHeadInfo, this))

        // Gender 0 picks the female icon and 1 the male icon. Any other value, including null,
        // sets resource 0, which clears the icon.
        when (userHeadInfo.gender) {
            0 -> binding.iconTwo.setImageResource(R.mipmap.ic_user_gendar_female)
            1 -> binding.iconTwo.setImageResource(R.mipmap.ic_user_gendar_male)
            else -> {
                binding.iconTwo.setImageResource(0)
            }
        }

        // The cached profile replaces a null gender with -1 and null strings with empty strings.
        UserSession.setUserGender(userHeadInfo.gender ?: -1)
        UserSession.setUserAvatar(userHeadInfo.head_img ?: "")
        UserSession.setUserAvatarFrame(userHeadInfo.head_frame ?: "")
        UserSession.setUserNickName(userHeadInfo.nick_name ?: "")

        binding.textSix.text = userHeadInfo.nick_name ?: "未设置昵称"
        binding.textFour.text = YouzhuanApplication.idPrefix + "ID: " + userHeadInfo.user_id
        // Points above 999999999999 show a capped label. Smaller values are shown as raw digits
        // without thousands separators, unlike the gold counters below.
        binding.textOne.text =
            if (userHeadInfo.integral > 999999999999) "999999999999+" else userHeadInfo.integral.toString()
        binding.textEight.text = "成长值 " + userHeadInfo.growth + "/" +
                (userHeadInfo.nextLevel?.growth_value ?: 0)

        // Total gold has the same cap as points but is grouped by thousands, e.g. 1234567 becomes
        // "1,234,567".
        binding.textFive.text = if (userHeadInfo.total_gold > 999999999999) {
            "999,999,999,999+"
        } else {
            NumberFormatUtils.formatThousands(userHeadInfo.total_gold)
        }
        // Today's gold uses a lower cap of 999999999.
        binding.textTwo.text = if (userHeadInfo.today_gold > 999999999) {
            "999,999,999+"
        } else {
            NumberFormatUtils.formatThousands(userHeadInfo.today_gold)
        }
        // The withdrawal total is capped only when strictly above 1000000000, so exactly
        // 1000000000 still goes through the formatter. The pattern groups by three and shows no
        // fraction digits.
        binding.textThree.text = "¥" + if (userHeadInfo.withdraw_sum > 1000000000) {
            "999,999,999+"
        } else {
            val decimalFormat = DecimalFormat(",###,###")
            decimalFormat.format(userHeadInfo.withdraw_sum).toString()
        }

        // The service grid always shows the whole service list without trimming.
        serviceAdapter.setList(data.my_service)

        // The games row is hidden for a null or empty list. Otherwise it shows at most the first
        // four games, one full row of the four-column grid; for example, six games display indices
        // 0 to 3.
        if (data.my_list == null || data.my_list.isEmpty()) {
            binding.row3Layout.visibility = View.GONE
        } else {
            binding.row3Layout.visibility = View.VISIBLE
            if (data.my_list.size > 4) {
                myGameAdapter.setList(data.my_list.subList(0, 4))
            } else {
                myGameAdapter.setList(data.my_list)
            }
        }

        // The flag is saved before the guide is posted, so later binds never show it again, since
        // bindUserInfo runs after each onResume request. Posting to the service list queues the
        // runnable until after the current binding pass.
        if (!skipGuide && !AppConfig.getUserCenterGuideShown()) {
            AppConfig.setUserCenterGuideShown(true)
            binding.secondRecyclerView.post(UserCenterGuideRunnable(this))
        }
    }

    /**
     * Here this callback only ends the pull-to-refresh animation.
     */
    override fun startBanner() {
        binding.innerRefreshLayout.finishRefresh()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun createPresenter(): UserCenterPresenter {
        return UserCenterPresenter(this)
    }

    /**
     * The status-bar spacer is sized to the real status bar height, so the header content starts
     * below it.
     */
    override fun initView() {
        super.initView()
        val params = binding.dividerOne.layoutParams as ConstraintLayout.LayoutParams
        params.height = getStatusBarHeight()
        binding.dividerOne.layoutParams = params
        Glide.with(binding.imageFive)
            .load(R.mipmap.bg_user_center_top)
            .into(binding.imageFive)
        // The level label uses a cached typeface, not one loaded for each view.
        binding.textSeven.typeface = TypefaceCache.getTypeface(
            requireContext(), TypefaceCache.FontName.VIP_LEVEL
        )

        // Each navigation target below uses the debounced listener, so repeated taps should not
        // open duplicate screens.
        binding.topImage.setDebouncedClickListener {
            requireContext().startActivity(SettingActivity::class.newIntentFor())
        }

        binding.layer.setDebouncedClickListener {
            requireContext().startActivity(UserInfoActivity::class.newIntentFor())
        }

        binding.coverImage.setDebouncedClickListener {
            UmengUtil.trackEvent(context, "vipCenter")
            VipActivity.start(requireContext())
        }

        binding.constraintLayout.setDebouncedClickListener {
            MobclickAgent.onEvent(context, "purse_page")
            requireContext().startActivity(Intent(requireContext(), MyWalletActivity::class.java))
        }

        binding.row4Layout.setDebouncedClickListener {
            UmengUtil.trackEvent(context, "myPoint")
            PointExchangeActivity.start(context)
        }

        binding.row1Layout.setDebouncedClickListener {
            UmengUtil.trackEvent(context, "dailySign")
            requireContext().startActivity(DailySignActivity::class.newIntentFor())
        }

        // Both grids use four columns, which matches the four-game limit in bindUserInfo.
        val layoutManager = GridLayoutManager(
            binding.secondRecyclerView.context,
            4
        )
        binding.secondRecyclerView.layoutManager = layoutManager
        binding.secondRecyclerView.adapter = serviceAdapter

        val layoutManager2 = GridLayoutManager(
            binding.firstRecyclerView.context,
            4
        )
        binding.firstRecyclerView.layoutManager = layoutManager2
        binding.firstRecyclerView.adapter = myGameAdapter

        binding.innerRefreshLayout.setOnRefreshListener(UserCenterRefreshListener(this))

        binding.row2Layout.setDebouncedClickListener {
            UmengUtil.trackEvent(context, "myAchievement")
            AchievementActivity.start(context)
        }

        // Unlike the other entries, this click handler is attached with a plain
        // setOnClickListener.
        binding.frameLayout.setOnClickListener(MyGameClickListener(this))
        // Sets the red dot from cached badge data before any badge event has arrived.
        updateVipRedPoint(BadgeCache.getCacheBadgeData())
        // The banner is bound to this fragment's lifecycle instead of being started and stopped by
        // hand.
        BannerHelper.bindBanner(lifecycle, BannerHelper.BannerPosition.USER_CENTER, binding.banner)
    }

    /**
     * The dot shows when user_daily is at least 1, e.g. 2 shows it and 0 hides it. Null data
     * counts as 0 and hides it.
     */
    fun updateVipRedPoint(data: UserBadgeData?) {
        if ((data?.user_daily ?: 0) >= 1) {
            binding.dividerThree.visibility = View.VISIBLE
        } else {
            binding.dividerThree.visibility = View.GONE
        }
    }

    /**
     * The layout is inflated with no parent, so its root gets no layout params from a container.
     * The root must be a SmartRefreshLayout, or the cast below fails with a ClassCastException.
     */
    override fun createViewBinding(inflater: LayoutInflater): BannerPageBinding {
        val root = inflater.inflate(R.layout.fragment_user_center_v3, null, false)

        // Fails with the resource name of the first view missing from the layout
        fun <T : View> findRequired(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val banner: SimpleBanner = findRequired(R.id.banner_user_center)
        val icSetting: ImageView = findRequired(R.id.ic_setting)
        val ivAvatar: RoundedImageView = findRequired(R.id.iv_avatar)
        val ivAvatarStroke: ImageView = findRequired(R.id.iv_avatar_stroke)
        val ivUserGendar: ImageView = findRequired(R.id.iv_user_gendar)
        val ivVipLevelName: ImageView = findRequired(R.id.iv_vip_level_name)
        val layerEditUserInfo: Layer = findRequired(R.id.layer_edit_user_info)
        val layoutDailySign: LinearLayout = findRequired(R.id.layout_daily_sign)
        val layoutMyAchievement: LinearLayout = findRequired(R.id.layout_my_achievement)
        val layoutMyGames: LinearLayout = findRequired(R.id.layout_my_games)
        val layoutMyGamesTitle: FrameLayout = findRequired(R.id.layout_my_games_title)
        val layoutMyPoint: LinearLayout = findRequired(R.id.layout_my_point)
        val layoutWallet: ConstraintLayout = findRequired(R.id.layout_wallet)
        val masker: ImageView = findRequired(R.id.masker)
        val progressVipLevel: ProgressBar = findRequired(R.id.progress_vip_level)
        val redPointHolder: View = findRequired(R.id.red_point_holder)
        // The root itself is the refresh layout, so the same object is passed both as the
        // binding's root and as its refresh layout.
        val innerRefreshLayout: SmartRefreshLayout = root as SmartRefreshLayout
        val rvMyGameList: RecyclerView = findRequired(R.id.rv_my_game_list)
        val rvServiceList: RecyclerView = findRequired(R.id.rv_service_list)
        val scrollView: NestedScrollView = findRequired(R.id.scroll_view)
        val statusBarHolder: View = findRequired(R.id.status_bar_holder)
        val tvMyGame: TextView = findRequired(R.id.tv_my_game)
        val tvPoint: TextView = findRequired(R.id.tv_point)
        val tvTodayEarn: TextView = findRequired(R.id.tv_today_earn)
        val tvTodayEarnDesc: TextView = findRequired(R.id.tv_today_earn_desc)
        val tvTotalEarn: TextView = findRequired(R.id.tv_total_earn)
        val tvTotalEarnDesc: TextView = findRequired(R.id.tv_total_earn_desc)
        val tvUserId: TextView = findRequired(R.id.tv_user_id)
        val tvUserMyCoin: TextView = findRequired(R.id.tv_user_my_coin)
        val tvUserMyCoinDesc: TextView = findRequired(R.id.tv_user_my_coin_desc)
        val tvUserName: TextView = findRequired(R.id.tv_user_name)
        val tvVipLevel: TextView = findRequired(R.id.tv_vip_level)
        val tvVipLevelValue: TextView = findRequired(R.id.tv_vip_level_value)
        val tvWalletTitle: TextView = findRequired(R.id.tv_wallet_title)
        val viewTopBg: ImageView = findRequired(R.id.view_top_bg)
        val viewVipCenter: View = findRequired(R.id.view_vip_center)
        val viewVipLevelBg: AspectRatioImageView = findRequired(R.id.view_vip_level_bg)
        val viewVipRedPoint: View = findRequired(R.id.view_vip_red_point)
        val viewWalletDivider: View = findRequired(R.id.view_wallet_divider)
        // The binding constructor takes its arguments by position, so this order must match its
        // parameter order. Here the gender icon comes before the avatar stroke, unlike the lookup
        // order above.
        return BannerPageBinding(
            innerRefreshLayout,
            banner,
            icSetting,
            ivAvatar,
            ivUserGendar,
            ivAvatarStroke,
            ivVipLevelName,
            layerEditUserInfo,
            layoutDailySign,
            layoutMyAchievement,
            layoutMyGames,
            layoutMyGamesTitle,
            layoutMyPoint,
            layoutWallet,
            masker,
            progressVipLevel,
            redPointHolder,
            innerRefreshLayout,
            rvMyGameList,
            rvServiceList,
            scrollView,
            statusBarHolder,
            tvMyGame,
            tvPoint,
            tvTodayEarn,
            tvTodayEarnDesc,
            tvTotalEarn,
            tvTotalEarnDesc,
            tvUserId,
            tvUserMyCoin,
            tvUserMyCoinDesc,
            tvUserName,
            tvVipLevel,
            tvVipLevelValue,
            tvWalletTitle,
            viewTopBg,
            viewVipCenter,
            viewVipLevelBg,
            viewVipRedPoint,
            viewWalletDivider
        )
    }

    /**
     * Returns the overridable pageName field, not a fixed string.
     */
    override fun getPageName(): String {
        return pageName
    }

    /**
     * Requests fresh user data each time the fragment resumes, including on return from the
     * screens opened in initView, so edits made there show up.
     */
    override fun onResume() {
        super.onResume()
        presenter.requestUserCenterInfo()
    }

    /**
     * Annotated as an EventHandler and forwards the received badge data straight to
     * updateVipRedPoint.
     */
    @EventHandler
    fun onUserBadgeUpdate(data: UserBadgeData?) {
        updateVipRedPoint(data)
    }
}
