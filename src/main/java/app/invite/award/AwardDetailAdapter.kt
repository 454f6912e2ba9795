/*
 * Shows invite award claim records in a list and rewraps their detail text by measured width. For
 * each row, convert binds the date and amount and hides the divider on the first row only. It then
 * posts a runnable built from this adapter, the detail TextView and the text, so that work runs
 * later from the view's message queue rather than during binding. wrapText inserts explicit line
 * breaks wherever a line would exceed the view's inner width.
 */
package app.invite.award

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.data.model.InviteAward
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zw.youpai.R

/**
 * 申领记录详情
 */
class AwardDetailAdapter(data: MutableList<InviteAward>?) :
    BaseQuickAdapter<InviteAward, BaseViewHolder>(R.layout.item_invite_award_detail, data) {

    /**
     * Detail text is null-safe: a null detail_text becomes an empty string, and for type 1 the
     * result is just the prefix.
     */
    override fun convert(holder: BaseViewHolder, item: InviteAward) {
        holder.setText(R.id.tv_date, item.create_at)
        val tvDetail = holder.getView<TextView>(R.id.tv_award_detail)
        // Both branches must be set explicitly because holders are recycled: a holder that once
        // showed row 0 would otherwise keep its divider hidden.
        run {
            // 第一项隐藏分割线
            if (holder.adapterPosition == 0) {
                holder.setGone(R.id.divider, true)
            } else {
                holder.setVisible(R.id.divider, true)
            }
        }
        // type == 1 时添加[活动]前缀
        if (item.type == 1) {
            val detailText = item.detail_text ?: ""
            val content = "[活动]$detailText"
            tvDetail.post(ActivityTextHighlighter(this, tvDetail, content))
        } else {
            val detailText = item.detail_text ?: ""
            tvDetail.post(DetailTextUpdater(this, tvDetail, detailText))
        }
        holder.setText(R.id.tv_award_amount, item.earn_num.toString())
    }

    /**
     * 判断字符串内实际换行，并添加换行符，即真正的换行
     */
    fun wrapText(tv: TextView, str: String): String? {
        // The available width is the view's current width minus its left and right padding. Any
        // exception returns null instead of the text.
        return try {
            val paint = tv.paint
            val viewWidth = tv.width
            val totalPadding = tv.paddingLeft + tv.paddingRight
            val validWidth = (viewWidth - totalPadding).toFloat()
            // 去除\r
            val text = str.replace("\r".toRegex(), "")
            val strs = text.split("\n").toTypedArray()
            val sb = StringBuilder()
            // 逐段判断
            for (string in strs) {
                // A paragraph that fits is copied whole. Otherwise characters are measured one at
                // a time. On overflow a newline is appended, the line length is reset, and i--
                // makes the same character be retried on the new line. The counter caps the loop
                // at twice the paragraph length, so a character wider than the whole line cannot
                // loop forever.
                if (paint.measureText(string) <= validWidth) {
                    sb.append(string) // 不需要换行
                } else {
                    // 需要换行
                    var count = 0 // 记录循环次数
                    var length = 0f // 记录当前行长度
                    var i = 0
                    while (i != string.length) {
                        count++
                        if (count > string.length * 2) {
                            break // 安全戳
                        }
                        val char = string[i]
                        length += paint.measureText(char.toString())
                        if (length <= validWidth) {
                            sb.append(char)
                        } else {
                            sb.append("\n")
                            length = 0f
                            i--
                        }
                        i++
                    }
                }
                sb.append("\n") // 段落结束换行
            }
            // 原文末尾没有换行时去掉最后添加的\n
            if (!str.endsWith("\n")) {
                sb.deleteCharAt(sb.length - 1)
            }
            sb.toString()
        } catch (e: Exception) {
            null
        }
    }
}
