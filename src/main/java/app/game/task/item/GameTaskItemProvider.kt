/*
 * Binds game task rows to an item layout through view binding, filling the title, icon,
 * remaining-time text, reward text and a horizontal tag list from each MyGameItemData. Rows with
 * status 4001 get fixed text. Other rows show days left or, when over_day is 0, a live countdown
 * driven by a CountDownTextTimer. Each running timer is stored both as the time view's tag and in
 * timers, so a recycled row can cancel its old timer and the adapter's owner can reach every
 * started one.
 */
package app.game.task.item

import app.binding.adapter.BindingAdapter
import app.binding.adapter.ViewBindingHolder
import app.data.model2.MyGameItemData
import app.ui.binding.ItemMyswBinding
import adapter.home.game.GameTagAdapter

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zw.youpai.R

import java.lang.ref.WeakReference

class GameTaskItemProvider(list: MutableList<Any?>?) : BindingAdapter<Any, ViewBinding>(list) {
    /**
     * Holds the timers started by convert; a timer is removed again when its row is rebound, so
     * the list keeps those whose rows have not been rebound since.
     */
    @JvmField
    val timers = mutableListOf<CountDownTimer>()

    override fun convert(holder: BaseViewHolder, item: Any) {
        val binding = (holder as ViewBindingHolder<*>).binding as ItemMyswBinding
        val gameModel = item as MyGameItemData
        binding.tvGameName.text = gameModel.game_title.orEmpty()
        Glide.with(binding.ivPic).load(gameModel.game_icon).into(binding.ivPic)

        // Views are recycled, so a tag here is a timer from an earlier item; cancelling it stops
        // two timers from writing into the same view.
        if (binding.tvTime.tag != null) {
            (binding.tvTime.tag as CountDownTimer).apply {
                cancel()
                timers.remove(this)
            }
            binding.tvTime.tag = null
        }

        if (gameModel.status == 4001) {//已结束则显示这里
            binding.vDian.visibility = View.GONE
            binding.llGameState.visibility = View.VISIBLE
            binding.tvIn1day.visibility = View.GONE
            binding.llDes.visibility = View.VISIBLE
            binding.tv01.visibility = View.VISIBLE
            binding.tv02.visibility = View.GONE
            binding.tv03.visibility = View.GONE
            binding.tv01.text = "本期任务已结束"
            binding.tv01.setTextColor(ContextCompat.getColor(context, R.color.common_text_color_light))
            binding.tvTime.setTextColor(Color.parseColor("#999999"))
            binding.tvTime.text = "已结束"
        } else {
            binding.tv01.setTextColor(ContextCompat.getColor(context, R.color.common_text_color_dark))
            binding.llDes.visibility = View.VISIBLE
            binding.tvTime.setTextColor(Color.parseColor("#666666"))

            // An over_day of 1 or more shows a day count, exactly 0 starts a countdown, and a
            // negative value is shown as ended.
            if (gameModel.over_day >= 1) {
                binding.tvIn1day.visibility = View.GONE
                binding.tvTime.text = "剩余${gameModel.over_day}天"
            } else if (gameModel.over_day == 0) {
                binding.tvIn1day.visibility = View.VISIBLE
                // end_timestamp is treated as seconds and scaled to milliseconds; for example, an
                // end 90 seconds ahead gives a 90000 ms timer, while a past end gives a negative
                // difference and the ended text.
                val difference = gameModel.end_timestamp * 1000L - System.currentTimeMillis()
                if (difference >= 0) {
                    // The view is held weakly so the timer does not keep a detached row alive.
                    val countDownTextTimer = CountDownTextTimer(difference, 1000L, WeakReference(binding.tvTime)).start()
                    timers.add(countDownTextTimer)
                    binding.tvTime.tag = countDownTextTimer
                } else {
                    binding.tvTime.text = "已结束"
                }
            } else {
                binding.tvTime.text = "已结束"
                binding.tvIn1day.visibility = View.GONE
            }
            if (gameModel.date_highlight == 1 && gameModel.status != 4001) {
                binding.tvTime.setTextColor(
                    ContextCompat.getColor(context, R.color.common_text_color_red)
                )
            } else {
                binding.tvTime.setTextColor(
                    ContextCompat.getColor(context, R.color.common_text_color_dark)
                )
            }

            // Counts of three digits or more get a smaller badge text.
            binding.vDian.textSize = if (gameModel.reward_count > 99) 6f else 8f
            if (gameModel.reward_count <= 0) {
                binding.vDian.visibility = View.GONE
                // Text containing a font tag is rendered as HTML markup; otherwise it is shown as
                // plain text, or empty when null.
                binding.tv01.text = if (gameModel.surplus_amount?.contains("<font") == true) Html.fromHtml(gameModel.surplus_amount) else gameModel.surplus_amount.orEmpty()
                binding.tv01.visibility = View.VISIBLE
                binding.tv02.visibility = View.GONE
                binding.tv03.visibility = View.GONE
            } else {
                binding.vDian.visibility = View.VISIBLE
                binding.vDian.text = gameModel.reward_count.toString()
                binding.tv01.text = "当前"
                binding.tv02.text = gameModel.reward_count.toString()
                binding.tv03.text = "个奖励待领取"
                binding.tv01.visibility = View.VISIBLE
                binding.tv02.visibility = View.VISIBLE
                binding.tv03.visibility = View.VISIBLE
            }
        }


        if (gameModel.label_list.isNullOrEmpty()) {
            binding.rvTags.visibility = View.GONE
        } else {
            binding.rvTags.visibility = View.VISIBLE
            // A recycled row already has a tag adapter, so only its list is replaced; a fresh row
            // gets its layout manager and adapter once.
            if (binding.rvTags.adapter is GameTagAdapter) {
                (binding.rvTags.adapter as GameTagAdapter).setList(gameModel.label_list!!.toMutableList())
            } else {
                binding.rvTags.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvTags.adapter = GameTagAdapter(gameModel.label_list!!.toMutableList())
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemMyswBinding.inflate(inflater, parent, false)
    }

    /**
     * Counts down toward the end time, writing the remainder as hh:mm:ss into the held TextView
     * once per interval.
     */
    internal class CountDownTextTimer(millisInFuture: Long, countDownInterval: Long, tv: WeakReference<TextView>) :
        CountDownTimer(millisInFuture, countDownInterval) {
        private val viewRef: WeakReference<TextView>
        override fun onTick(millisUntilFinished: Long) {
            // The view may have been collected, in which case the tick changes nothing.
            val tv = viewRef.get()
            if (tv != null) {
                var seconds = millisUntilFinished / 1000
                // Hours wrap at 24, so only the part under a day is shown; for example, 3725000 ms
                // gives 3725 s, which is hours 1, minutes 2 and seconds 5.
                val hours = seconds / 3600 % 24
                val minutes = seconds % 3600 / 60
                seconds %= 60

                // Each part is padded to two digits, so the example above reads 01:02:05.
                tv.text =
                    if (hours < 10) {
                        if (hours == 0L) "00" else "0$hours"
                    } else {
                        hours.toString()
                    } + //时
                            ":" + (if (minutes < 10) {
                        if (minutes == 0L) "00" else "0$minutes"
                    } else {
                        minutes.toString()
                    } + ":") + //分
                            (if (seconds < 10) {
                                if (seconds == 0L) "00" else "0$seconds"
                            } else {
                                seconds.toString()
                            })
            }
        }

        /**
         * Nothing is written at the end, so whatever the last tick wrote stays on screen.
         */
        override fun onFinish() {}

        init {
            viewRef = tv
        }
    }
}
