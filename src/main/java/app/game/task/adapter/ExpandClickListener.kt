package app.game.task.adapter

import android.view.View
import app.data.model2.ExtraGroup
import app.ui.binding.GameItemSameLevelBinding

/**
 * A level group's header: folds or unfolds the group's description and table.
 */
class ExpandClickListener(
    private val item: ExtraGroup,
    private val adapter: GameLevelGoalAdapter,
    private val binding: GameItemSameLevelBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.isExpand = !item.isExpand
        adapter.updateExpandState(binding, item.isExpand)
    }
}
