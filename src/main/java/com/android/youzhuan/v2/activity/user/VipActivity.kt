/*
 * Shows a VIP screen with a pager of VIP cards, a pager of level badges and a list of point tasks.
 * initView wires the views and asks the presenter for the level list and the tasks, and the
 * presenter answers through the VipView callbacks. showVipData fills cardAdapter and levelAdapter,
 * and the card pager's page listener keeps the badge pager lined up with the selected card's
 * level. The badge list is built only while the card list is still empty, while the cards are
 * rebuilt whenever the user's growth value changes or is 0.
 */
package com.android.youzhuan.v2.activity.user

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.data.model2.DailyTaskListData
import app.data.model2.TaskRewardData
import app.data.model2.UserVipData
import app.data.model2.UserVipLevelData
import app.core.main.databinding.ActivityVipBinding
import app.invite.vip.VipCardAdapter
import app.invite.vip.VipLevelPagerAdapter
import app.invite.vip.VipPointTaskAdapter
import app.ui.listener.user.RuleUrlClickListener
import app.ui.listener.user.VipAchievementClickListener
import app.ui.listener.user.VipBackClickListener
import app.ui.listener.user.VipRefreshListener
import app.ui.listener.user.VipTaskItemChildClickListener
import app.core.main.ui.view.user.VipView
import app.cyratra.utils.LevelPageTransformer
import app.core.main.utils.convert2Rank
import com.android.youzhuan.base.base.BaseActivity
import com.android.youzhuan.base.base.BasePresenter
import com.android.youzhuan.v2.presenter.user.VipPresenter
import com.zw.youpai.R
import app.sync.util.CommonUtils

class VipActivity : BaseActivity<ActivityVipBinding, VipPresenter>(), VipView {
    /**
     * Created on first use; taps on the tv_goto_task view inside a row go to
     * VipTaskItemChildClickListener, which gets both this adapter and the activity.
     */
    private val taskAdapter: VipPointTaskAdapter by lazy {
        VipPointTaskAdapter(mutableListOf()).apply {
            addChildClickViewIds(R.id.tv_goto_task)
            setOnItemChildClickListener(VipTaskItemChildClickListener(this, this@VipActivity))
        }
    }

    /**
     * Both adapters start empty and get their contents only from showVipData.
     */
    val cardAdapter: VipCardAdapter by lazy { VipCardAdapter(mutableListOf()) }
    val levelAdapter: VipLevelPagerAdapter by lazy { VipLevelPagerAdapter(mutableListOf()) }

    companion object {
        const val INITIAL_POSITION = 0
        
        @JvmStatic
        fun start(ctx: Context) {
            ctx.startActivity(CommonUtils.newIntentFor(VipActivity::class))
        }
    }

    override fun createViewBinding(): ViewBinding {
        return ActivityVipBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<*> {
        return VipPresenter(this)
    }

    override fun getPageName(): String
        = "vip"

    override fun initView() {
        setFullScreen(false)
        // The cast requires the title bar's parent to be a FrameLayout; assigning the params back
        // is what makes the new top margin (status bar height) take effect.
        with(binding.layoutTitleBar.layoutParams as FrameLayout.LayoutParams) {
            topMargin = CommonUtils.getStatusBarHeight()
            binding.layoutTitleBar.layoutParams = this
        }
        binding.layoutBack.setOnClickListener(VipBackClickListener(this))

        binding.rvTaskList.layoutManager = LinearLayoutManager(context)
        binding.rvTaskList.adapter = taskAdapter

        binding.tvGotoNow.text = "现在就去".convert2Rank()

        binding.vpVipCard.adapter = cardAdapter
        // Turning off clipping lets neighbouring cards show in the padding, and a limit of 7 keeps
        // up to seven pages on each side alive.
        binding.vpVipCard.clipToPadding = false
        binding.vpVipCard.clipChildren = false
        binding.vpVipCard.offscreenPageLimit = 7

        binding.vpVipCard.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Falls back to level 0 when the position has no card.
                val level = cardAdapter.cards.getOrNull(position)?.level ?: 0
                val lockedPager = binding.vpVipLevel

                // 在 levelAdapter 的列表中找到对应 level 的索引
                var targetPosition = Math.max(0, levelAdapter.items.size - 1)
                // Picks the badge for the card's level, or the nearest lower badge, and the early
                // break assumes badges are in ascending level order. With badge levels [1, 4, 8]:
                // card level 6 stops at 8 and picks index 1, level 9 never breaks and keeps the
                // last index 2, and level 0 clamps to 0.
                for (i in 0 until levelAdapter.items.size) {
                    val currentLevel = levelAdapter.items[i].level
                    if (currentLevel == level) {
                        targetPosition = i
                        break
                    } else if (currentLevel > level) {
                        // 如果当前等级大于目标等级，则目标索引为前一个
                        targetPosition = Math.max(0, i - 1)
                        break
                    }
                }

                lockedPager.setCurrentItem(targetPosition, true)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.layoutGotoAchievement.setOnClickListener(VipAchievementClickListener(this))
        // The second argument true reverses the drawing order of the badge pages while
        // LevelPageTransformer animates them.
        binding.vpVipLevel.setPageTransformer(true, LevelPageTransformer())
        binding.vpVipLevel.adapter = levelAdapter
        binding.vpVipLevel.clipToPadding = false
        binding.vpVipLevel.clipChildren = false
        binding.vpVipLevel.offscreenPageLimit = 5

        binding.refreshLayout.setOnRefreshListener(VipRefreshListener(this))

        presenter.getVipLevelList()
        presenter.getVipPointsTasks()
    }

    /**
     * * @INTERFACE 刷新完成
     */
    override fun onRefreshFinished() {
        binding.refreshLayout.finishRefresh()
    }

    /**
     * * @INTERFACE 加载失败：结束刷新
     */
    override fun onLoadFailed() {
        binding.refreshLayout.finishRefresh()
    }

    /**
     * Reloading sends the same two requests as initView.
     */
    override fun onReloadData() {
        presenter.getVipLevelList()
        presenter.getVipPointsTasks()
    }

    /**
     * * @INTERFACE 展示奖励
     */
    override fun showTaskReward(data: TaskRewardData?) {
        // A reward line is added only when its field differs from 0; for example, reward_active 5
        // with the other two 0 gives the success text plus one line.
        val buffer = StringBuffer("领取成功！")
        if (data?.reward_active != 0) {
            buffer.append("\n")
            val value = data?.reward_active ?: 0
            buffer.append("活跃度+$value")
        }

        if (data?.reward_growth != 0) {
            buffer.append("\n")
            val value = data?.reward_growth ?: 0
            buffer.append("成长值+$value")
        }

        if (data?.reward_integral != 0) {
            buffer.append("\n")
            val value = data?.reward_integral ?: 0
            buffer.append("积分+$value")
        }
        val text = buffer.toString()
        CommonUtils.showToast(text)
    }

    /**
     * * @INTERFACE 展示Vip信息
     * @param infoData UserVipData
     */
    override fun showVipData(infoData: UserVipData?) {
        val userGrowth = infoData?.growth ?: 0
        // An unchanged non-zero growth skips all the work, so a refresh that returns the same
        // growth does not reset either pager.
        if (userGrowth == 0 || userGrowth != cardAdapter.userGrowth) {
            cardAdapter.userGrowth = userGrowth

            // Sets each level's nextGrowth to the next level's growth_value, so that growth_value
            // [0, 100, 300] gives nextGrowth 100 and 300 for the first two levels, while the last
            // level keeps its own nextGrowth.
            infoData?.list?.forEachIndexed { index, i ->
                if (index > 0) {
                    infoData.list[index - 1].nextGrowth = i.growth_value
                }
            }

            // Finds the level whose range from growth_value up to nextGrowth holds the growth;
            // growth 150 gives index 1 in the example above. No match (-1) falls to the last
            // index, and a null list gives 0.
            val index = infoData?.list?.indexOfFirst { userGrowth < it.nextGrowth && userGrowth >= it.growth_value } ?: 0
            val defaultIndex = if (index == -1) (infoData?.list?.size ?: 1) - 1 else index

            // Runs only on the first fill, when no cards exist yet, so later calls keep the first
            // badge list.
            if (cardAdapter.cards.isNullOrEmpty()) {
                val levels = infoData?.list?.toMutableList()
                levelAdapter.allItems.clear()
                if (levels != null) {
                    levelAdapter.allItems.addAll(levels)
                }
                // 相邻等级徽章相同时只保留第一个
                val badgeLevels = ArrayList<UserVipLevelData>()
                // Each level is compared with the one before it, and the first with null. Icons
                // [a, a, b, b, b, c] keep the levels at indices 0, 2 and 5.
                levelAdapter.allItems.forEachIndexed { i, item ->
                    if (item.badge_icon != levelAdapter.allItems.getOrNull(i - 1)?.badge_icon) {
                        badgeLevels.add(item)
                    }
                }
                levelAdapter.items.clear()
                levelAdapter.items.addAll(badgeLevels)
                levelAdapter.notifyDataSetChanged()
                // Setting the adapter again makes the pager rebuild its pages from the new lists.
                binding.vpVipLevel.adapter = levelAdapter
            }

            // The level of the entry that matches the growth, or 0 when there is none.
            val curLevelPosition = infoData?.list?.getOrNull(defaultIndex)?.level ?: 0
            val value = infoData?.group_list.orEmpty()


            val newCard = mutableListOf<UserVipLevelData>()
            // If no group covers the current level, the start index stays the level-list index
            // found above.
            var newIndexPosition = defaultIndex

            // One card per group: the card for the current level if the group's start..end range
            // covers it, otherwise the group's start level. The list starts at level 1, so level n
            // is at index n - 1.
            value.forEachIndexed { index, s ->
                // 比较：当前等级是否在当前区间
                if (curLevelPosition>=s.start&& curLevelPosition<=s.end){
                    // With groups 1..3 and 4..6 and current level 5, the cards are levels 1 and 5
                    // and the start index is 1.
                    infoData?.list?.getOrNull(curLevelPosition - 1)?.let { newCard.add(it) }
                    newIndexPosition = index
                } else {
                    infoData?.list?.getOrNull(s.start - 1)?.let { newCard.add(it) }
                }
            }

            cardAdapter.cards.clear()
            cardAdapter.cards.addAll(newCard)
            cardAdapter.notifyDataSetChanged()
            binding.vpVipCard.adapter = cardAdapter
            // Both pagers jump to the same index without animation. Because the card pager is set
            // last, its page listener can then move the badge pager to the badge that matches the
            // selected card.
            binding.vpVipLevel.setCurrentItem(newIndexPosition, false)
            binding.vpVipCard.setCurrentItem(newIndexPosition, false)
        }
    }

    /**
     * * @INTERFACE 展示任务
     * @param data DailyTaskListData
     */
    override fun showDailyTasks(data: DailyTaskListData?) {
        // A null or empty list returns early, so the earlier tasks and the subtitle listener stay
        // in place.
        if (data == null || data.list.isNullOrEmpty()) return
        binding.tvSubtitle.setOnClickListener(RuleUrlClickListener(this, data))
        // Replaces the adapter's rows with the new tasks.
        taskAdapter.setList(data.list)
    }

}
