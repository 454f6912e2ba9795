/*
 * Shows the user's profile header and splits achievement groups into an earned grid and an
 * unearned grid. The presenter fills the screen through the AchievementView callbacks. initView
 * builds both three-column grids and requests the list, initData requests user info, and
 * showAchievements and showUserInfo render the results. An AchievementEvent from the event bus
 * reloads both. The two lazily built adapters are created on first use in initView and refilled on
 * every showAchievements call.
 */
package com.android.youzhuan.v2.activity.user

import app.sync.util.CommonUtils
import com.android.youzhuan.data.event.AchievementEvent
import app.data.model2.AchievementData
import app.data.model2.AchievementItemData
import app.data.model2.UserCenterData
import com.android.youzhuan.databinding.ActivityAchievementBinding
import app.ui.activitystack.TypefaceCache
import app.invite.vip.AchievementAdapter
import app.user.dialog.listener.AchievementDetailDialog
import com.android.youzhuan.v2.view.user.AchievementView
import app.ui.listener.user.AchievementBackClickListener
import app.ui.listener.user.AchievementItemClickListener
import app.ui.listener.user.AchievementItemOpenListener
import app.ui.listener.user.AchievementRewardClickListener

import org.greenrobot.eventbus.Subscribe

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import com.android.youzhuan.base.base.BaseActivity
import com.android.youzhuan.base.base.BasePresenter
import com.android.youzhuan.v2.dialog.user.AchievementGotDialog
import com.android.youzhuan.v2.presenter.user.AchievementPresenter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.zw.youpai.R

class AchievementActivity : BaseActivity<ActivityAchievementBinding, AchievementPresenter>(), AchievementView {

    /**
     * 已获得成就适配器
     */
    private val gotAdapter by lazy {
        // Adapter for the earned grid, built with false. A tap on the reward icon goes to
        // AchievementRewardClickListener and a tap on the cell goes to
        // AchievementItemClickListener.
        AchievementAdapter(null, false).apply {
            addChildClickViewIds(R.id.iv_achievement_get)
            setOnItemChildClickListener(AchievementRewardClickListener(this, this@AchievementActivity))
            setOnItemClickListener(AchievementItemClickListener(this, this@AchievementActivity))
        }
    }

    /**
     * 未获得成就适配器
     */
    private val notGotAdapter by lazy {
        // Adapter for the unearned grid, built with true. It registers no child click ids, so only
        // whole-item taps reach AchievementItemOpenListener.
        AchievementAdapter(null, true).apply {
            setOnItemClickListener(AchievementItemOpenListener(this, this@AchievementActivity))
        }
    }

    override fun createPresenter(): BasePresenter<*> {
        return AchievementPresenter(this)
    }

    /**
     * Opts this screen in to event bus registration, on which delivery to onAchievement depends.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "achievement"
    }

    override fun createViewBinding(): ViewBinding {
        return ActivityAchievementBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setFullScreen(false)
        // Offset the status bar placeholder by the status bar height
        binding.viewStatusBarHolder.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = CommonUtils.getStatusBarHeight()
        }
        binding.layoutBack.setOnClickListener(AchievementBackClickListener(this))
        binding.tvUserLevel.typeface = TypefaceCache.getTypeface(context, TypefaceCache.FontName.VIP_LEVEL)
        binding.rvAchievementGetList.layoutManager = GridLayoutManager(context, 3)
        binding.rvAchievementNotGetList.layoutManager = GridLayoutManager(context, 3)
        binding.rvAchievementGetList.adapter = gotAdapter
        binding.rvAchievementNotGetList.adapter = notGotAdapter
        // Only the achievement list is requested here; user info is requested separately in
        // initData.
        presenter.loadAchievementList()
    }

    override fun initData() {
        presenter.loadUserInfo()
    }

    /**
     * A retry reloads only the achievement list, not the header user info.
     */
    override fun onRetry() {
        presenter.loadAchievementList()
    }

    override fun showUserInfo(data: UserCenterData?) {
        val userInfo = data?.user_head_info

        Glide.with(binding.ivAvatar)
            .load(userInfo?.head_img)
            .into(binding.ivAvatar)

        Glide.with(binding.ivAvatarFrame)
            .load(userInfo?.head_frame)
            .into(binding.ivAvatarFrame)

        Glide.with(binding.ivVipIcon)
            .load(userInfo?.currentLevel?.level_icon)
            .into(binding.ivVipIcon)

        // If user info is missing, the name shows empty and the level below falls back to 0,
        // giving "Lv0".
        binding.tvUsername.text = userInfo?.nick_name ?: ""

        (userInfo?.currentLevel?.level ?: 0).let {
            binding.tvUserLevel.text = "Lv$it"
        }

        // 1 selects the male icon and 0 the female one; null or any other value clears the image
        // with resource id 0.
        when (userInfo?.gender) {
            1 -> binding.ivUserGendar.setImageResource(R.mipmap.ic_user_gendar_male)
            0 -> binding.ivUserGendar.setImageResource(R.mipmap.ic_user_gendar_female)
            else -> binding.ivUserGendar.setImageResource(0)
        }
    }

    /**
     * Any AchievementEvent reloads both the grids and the header.
     */
    @Subscribe
    fun onAchievement(event: AchievementEvent) {
        presenter.loadAchievementList()
        presenter.loadUserInfo()
    }

    override fun onAchievementReceived(achievement: AchievementItemData, from: String?) {
        // The from value is passed through unchanged to the dialog, which is shown under a fixed
        // tag.
        val dialog = AchievementGotDialog.newInstance(achievement, from)
        dialog.show(supportFragmentManager, "AchievementGotDialog")
    }

    override fun showAchievements(list: MutableList<AchievementData>?) {
        // A null or empty list returns early, so the previous grid contents and section visibility
        // stay as they were.
        if (list.isNullOrEmpty()) return

        // A group counts as earned when any item has a status other than 0. For example, statuses
        // [0, 2] make it earned and [0, 0] make it unearned. A group with no items is unearned,
        // because any() on an empty list is false. The next line is the exact complement, so every
        // group lands in exactly one grid.
        val gotList = list.filter { data -> data.list.any { item -> item.status != 0 } }
        val notGotList = list.filterNot { data -> data.list.any { item -> item.status != 0 } }

        if (gotList.isEmpty()) {
            binding.layoutGetAchievement.visibility = View.GONE
        } else {
            binding.layoutGetAchievement.visibility = View.VISIBLE
        }

        if (notGotList.isEmpty()) {
            binding.layoutNotGetAchievement.visibility = View.GONE
        } else {
            binding.layoutNotGetAchievement.visibility = View.VISIBLE
        }

        binding.tvAchievementGet.text = StringBuilder().apply {
            append("已获得: ")
            // Counts earned groups, not items: each group adds 1 only when its alreadyGotCount is
            // nonzero. For example, three earned groups with counts 2, 0 and 1 show "已获得: 2 枚".
            append(gotList.sumOf { item -> if (item.alreadyGotCount() != 0) 1 else 0 })
            append(" 枚 ")
        }.toString()

        gotAdapter.setList(gotList.toMutableList())
        notGotAdapter.setList(notGotList.toMutableList())
    }

    companion object {
        const val DEFAULT_COUNT = 0

        @JvmStatic
        fun start(context: Context?) {
            // A null context does nothing.
            context?.run {
                val intent = CommonUtils.newIntent(AchievementActivity::class)
                context.startActivity(intent)
            }
        }

        /**
         * 弹出成就详情 Dialog
         *
         * @param activity Activity
         * @param data     成就数据
         */
        @JvmStatic
        fun showDetailDialog(activity: AchievementActivity, data: AchievementData) {
            val dialog = AchievementDetailDialog()
            val bundle = Bundle()
            // The whole group is serialized with Gson under "achievement_data", which is the only
            // data the dialog receives through its arguments.
            bundle.putString("achievement_data", Gson().toJson(data))
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "AchievementDetailDialog")
        }
    }
}
