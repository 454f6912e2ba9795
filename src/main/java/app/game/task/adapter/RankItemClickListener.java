package app.game.task.adapter;

import android.view.View;

import app.ui.binding.ItemCardBinding2;

/**
 * A rank card's header: folds or unfolds the card's description and its rank table.
 */
public final class RankItemClickListener implements View.OnClickListener {
    public final ItemCardBinding2 binding;
    public final GameRankGoalAdapter adapter;

    public RankItemClickListener(ItemCardBinding2 binding, GameRankGoalAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // the table is shown exactly when the card is unfolded
        adapter.setDescExpanded(binding, binding.header.rootLayout.getVisibility() != View.VISIBLE);
    }
}
