/*
 * Binds each ExtraGroup to a row with a title, a description, an optional date line and a nested
 * table that can be expanded or collapsed. inflateBinding builds the row's binding by looking up
 * its views; convert then fills it for each item. Each item keeps its own isExpand flag, which
 * updateExpandState turns into visible state. The starting value comes from expandDefault, and the
 * identity set expandInitialized makes sure it is applied only once per item.
 */
package app.game.task.adapter

import android.text.TextUtils
import java.util.Collections
import java.util.IdentityHashMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.adapter.BindingAdapter
import app.binding.adapter.ViewBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.data.model2.ExtraGroup
import app.data.model2.ReportUtils
import app.ui.binding.GameItemSameLevelBinding
import com.android.youzhuan.widgets.ChildRecyclerView
import com.zw.youpai.R

class GameLevelGoalAdapter(list: MutableList<ExtraGroup>?) :
    BindingAdapter<ExtraGroup, GameItemSameLevelBinding>(list) {
    // Groups start expanded only when there is at most one of them
    var expandDefault = (list?.size ?: 0) <= 1

    // Items whose expand flag has already been given its starting value
    private val expandInitialized: MutableSet<ExtraGroup> = Collections.newSetFromMap(IdentityHashMap())

    /**
     * Looks up the required views one after another and stops at the first one that is missing.
     * For example, if tv_ewjl is absent, id already holds R.id.tv_ewjl when the loop of checks
     * ends, so the exception names that view.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): GameItemSameLevelBinding {
        val view = inflater.inflate(R.layout.item_game_level_goal, parent, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.iv_01
        val iv01 = view.findViewById<View>(R.id.iv_01)
        if (iv01 != null) {
            id = R.id.iv_show
            val iconImage = view.findViewById<ImageView>(R.id.iv_show)
            if (iconImage != null) {
                id = R.id.lv_con
                val listView = view.findViewById<ChildRecyclerView>(R.id.lv_con)
                if (listView != null) {
                    id = R.id.rl_show_more
                    val infoLayout = view.findViewById<RelativeLayout>(R.id.rl_show_more)
                    if (infoLayout != null) {
                        id = R.id.tv_ewjl
                        val titleText = view.findViewById<TextView>(R.id.tv_ewjl)
                        if (titleText != null) {
                            id = R.id.tv_prize_date
                            val subtitleText = view.findViewById<TextView>(R.id.tv_prize_date)
                            if (subtitleText != null) {
                                id = R.id.tv_title
                                val footerText = view.findViewById<TextView>(R.id.tv_title)
                                if (footerText != null) {
                                    return GameItemSameLevelBinding(
                                        view as LinearLayout, iv01, iconImage, listView, infoLayout,
                                        titleText, subtitleText, footerText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null, so id is the view that
        // failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs on every bind, including rebinding a recycled row, so every view is reset from the
     * current item.
     */
    override fun convert(holder: BaseViewHolder, data: Any) {
        val item = data as ExtraGroup
        ((holder as ViewBindingHolder<*>).binding as GameItemSameLevelBinding).apply {
            footerText.text = item.title ?: ""
            titleText.text = item.description ?: ""
            // A null or empty distribute_date hides the date line entirely.
            subtitleText.visibility = if (item.distribute_date.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            subtitleText.text = item.distribute_date ?: ""
            // The item's flag takes expandDefault on its first bind only, so a row's state after
            // rebinding follows an earlier toggle.
            if (expandInitialized.add(item)) {
                item.isExpand = expandDefault
            }
            updateExpandState(this, item.isExpand)
            // A fresh listener is installed on each bind so it holds the item and binding of this
            // bind, not those of an earlier one.
            infoLayout.setOnClickListener(ExpandClickListener(item, this@GameLevelGoalAdapter, this))
            // The table rows are rebuilt from the item's list and columns on every bind.
            val listData = ReportUtils.generateTableFromColumn(item.list, item.columns)
            // A recycled row already has its nested adapter, so only the first bind creates the
            // layout manager and adapter. Later binds pass new data through updateData. If the
            // existing adapter is some other type, its data is left as it was.
            if (listView.adapter == null) {
                listView.layoutManager = LinearLayoutManager(context)
                listView.adapter = GameCjsRankAdapter(listData)
            } else {
                if (listView.adapter is GameCjsRankAdapter) {
                    (listView.adapter as GameCjsRankAdapter).updateData(listData)
                }
            }
        }
    }

    /**
     * When expanded, the full description, the up icon and the nested list are shown. When
     * collapsed, the description is cut to two lines ending in an ellipsis, the down icon is shown
     * and the list is hidden.
     */
    fun updateExpandState(binding: GameItemSameLevelBinding, isShowMore: Boolean) {
        if (isShowMore) {
            binding.titleText.ellipsize = null
            binding.titleText.isSingleLine = false
            binding.iconImage.setImageResource(R.mipmap.game_detail_up)
            binding.listView.visibility = View.VISIBLE
        } else {
            binding.titleText.ellipsize = TextUtils.TruncateAt.END
            binding.titleText.setLines(2)
            binding.iconImage.setImageResource(R.mipmap.game_detail_down)
            binding.listView.visibility = View.GONE
        }
    }
}
