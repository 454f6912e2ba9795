/*
 * Builds ViewPager pages, one per UserLevel card, each showing the signed-in user's avatar, name
 * and growth against that level. instantiateItem inflates a fresh page, looks up every required
 * view, and fills it from cards[position], UserSession values and the shared userGrowth field. It
 * then adds the page to the container and returns the view itself as the page key.
 * isViewFromObject and destroyItem rely on that key.
 */
package app.invite.vip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import app.data.model2.UserLevel
import app.storage.UserSession
import app.ui.activitystack.TypefaceCache
import com.android.youzhuan.base.widget.RoundedImageView
import com.bumptech.glide.Glide
import com.zw.youpai.R

class VipCardAdapter(val cards: MutableList<UserLevel>) : PagerAdapter() {

    /**
     * Read by every page when it is instantiated. It must be set before pages are created, because
     * pages already built are not refreshed here.
     */
    var userGrowth: Int = 0

    override fun getCount(): Int {
        return cards.size
    }

    /**
     * instantiateItem returns the inflated view as the key, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflate = LayoutInflater.from(container.context)
            .inflate(R.layout.layout_pager_vip_card, null, false)

        // 缺少必需的控件时抛出异常
        fun <T : View> requireView(id: Int): T = inflate.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))

        val groupProgress: Group = requireView(R.id.group_progress)
        val iv_avatar: RoundedImageView = requireView(R.id.iv_avatar)
        val iv_avatar_crown: ImageView = requireView(R.id.iv_avatar_crown)
        val iv_avatar_frame: ImageView = requireView(R.id.iv_avatar_frame)
        val iv_avatar_white_stroke: View = requireView(R.id.iv_avatar_white_stroke)
        val iv_bg: ImageView = requireView(R.id.iv_bg)
        val iv_growth_goto: ImageView = requireView(R.id.iv_growth_goto)
        val iv_level_bg: ImageView = requireView(R.id.iv_level_bg)
        val layout_level: FrameLayout = requireView(R.id.layout_level)
        requireView<LinearLayout>(R.id.layout_user_points)
        val progress_vip_level: ProgressBar = requireView(R.id.progress_vip_level)
        val tv_level_left: TextView = requireView(R.id.tv_level_left)
        val tv_level_name: TextView = requireView(R.id.tv_level_name)
        val tv_level_percent: TextView = requireView(R.id.tv_level_percent)
        val tv_level_right: TextView = requireView(R.id.tv_level_right)
        val tv_progress_desc: TextView = requireView(R.id.tv_progress_desc)
        val tv_user_desc: TextView = requireView(R.id.tv_user_desc)
        val tv_user_name: TextView = requireView(R.id.tv_user_name)
        // 设置数据
        val item = cards[position]

        Glide.with(iv_avatar)
            .load(UserSession.getUserAvatar())
            .into(iv_avatar)
        Glide.with(iv_avatar_frame)
            .load(UserSession.getUserAvatarFrame())
            .into(iv_avatar_frame)
        Glide.with(iv_avatar_crown)
            .load(item.crown_url)
            .into(iv_avatar_crown)
        // When bg1_url is null, the placeholder drawable is loaded instead.
        Glide.with(iv_bg).load(item.bg1_url ?: R.drawable.shape_place_holder_round_rect).into(iv_bg)

        Glide.with(iv_level_bg)
            .load(item.level_bg_url)
            .into(iv_level_bg)


        // The white stroke is shown only when the user has no avatar frame, or an empty one. It is
        // removed from layout otherwise.
        val isShowFrame = UserSession.getUserAvatarFrame().isNullOrEmpty()
        if (isShowFrame) {
            iv_avatar_white_stroke.isVisible = true
        } else {
            iv_avatar_white_stroke.isGone = true
        }
        tv_level_name.typeface = TypefaceCache.getTypeface(tv_level_name.context, TypefaceCache.FontName.VIP_LEVEL)
        tv_level_name.text = "Lv${item.level}"
        tv_user_name.text = UserSession.getUserNickName()
        tv_user_desc.text = "成长值: $userGrowth"
        // With zero growth the arrow becomes invisible but keeps its space.
        if (userGrowth == 0) {
            iv_growth_goto.isInvisible = true
        } else {
            iv_growth_goto.isVisible = true
        }
        // The current level is the half-open range growth_value <= userGrowth < nextGrowth.
        if (userGrowth in item.growth_value until item.nextGrowth) {
            // 在该等级范围内
            groupProgress.isVisible = true
            tv_progress_desc.text = "还差${item.nextGrowth - userGrowth}成长值升级Lv${item.level + 1}"
            tv_level_left.text = "Lv${item.level}"
            tv_level_right.text = "Lv${item.level + 1}"
            // Progress is the share of the level's span covered. For example, growth_value 100,
            // nextGrowth 300 and userGrowth 150 give 50*100/200 = 25. That sets a bias of 0.25, a
            // visible label and progress 25. The nextGrowth == 0 case avoids dividing by zero.
            val currentProgress: Int = if (item.nextGrowth == 0) {
                100
            } else {
                (userGrowth - item.growth_value) * 100 / (item.nextGrowth - item.growth_value)
            }
            val layoutParams = tv_level_percent.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalBias = currentProgress / 100f
            tv_level_percent.layoutParams = layoutParams
            // The growth label is shown only while progress is between 14 and 86 inclusive.
            if (currentProgress in 14..86) {
                tv_level_percent.isVisible = true
            } else {
                tv_level_percent.isVisible = false
            }
            tv_level_percent.text = "$userGrowth"
            progress_vip_level.progress = currentProgress
            iv_avatar_crown.isVisible = true
            layout_level.isVisible = true
        } else {
            // 超过了该等级范围 或者低于该等级范围
            val text: String
            // A nextGrowth of 0 is treated as having no upper bound, so reaching growth_value
            // counts as above. Anything not above is below: growth_value 500 with userGrowth 200
            // reports a gap of 300.
            if ((userGrowth >= item.nextGrowth && item.nextGrowth != 0) || (item.nextGrowth == 0 && userGrowth >= item.growth_value)) {
                // 超出当前等级
                tv_level_percent.isVisible = false
                // The progress group stays invisible, keeping its space, while the crown and level
                // badge are removed from layout.
                groupProgress.isInvisible = true
                text = "当前高于该等级"
            } else {
                // 低于当前等级
                groupProgress.isInvisible = true
                tv_level_percent.isVisible = false
                text = "还差${(item.growth_value - userGrowth)}成长值升到该等级"
            }
            tv_progress_desc.text = text
            iv_avatar_crown.isGone = true
            layout_level.isGone = true
        }
        tv_user_desc.setOnClickListener(OpenRecordClickListener(this, container))
        // Adding the page to the container before returning it is required by the PagerAdapter
        // contract. destroyItem removes that same view.
        container.addView(inflate)
        return inflate
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
