package app.game.task.adapter;

import android.view.View;

import app.ui.binding.InfoRowBinding2;

/**
 * A rank group's header: folds or unfolds the group's date rank list.
 */
public final class ExpandToggleListener implements View.OnClickListener {
    public final InfoRowBinding2 binding;
    public final RankGoalAdapter adapter;

    public ExpandToggleListener(InfoRowBinding2 binding, RankGoalAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.updateExpandState(binding, binding.contentBinding.rootView.getVisibility() != View.VISIBLE);
    }
}
