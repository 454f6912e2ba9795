package app.game.task.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;

import java.util.List;

import app.data.model2.ExtraTab;
import app.data.model2.ReportUtils;
import app.ui.binding.ItemCardBinding2;
import kotlin.jvm.internal.Ref;

/**
 * A rank card's header: folds or unfolds the card's description and its rank table. Built with the
 * tabs of a rank table instead, it is the tab row's listener: a tab click selects the tab and shows
 * its table.
 */
public final class RankItemClickListener implements View.OnClickListener, OnItemClickListener {
    public ItemCardBinding2 binding;
    public GameRankGoalAdapter adapter;
    public List<ExtraTab> tabs;
    public Ref.IntRef selectedIndex;
    public RankTabAdapter tabAdapter;
    public GameCjsRankAdapter tableAdapter;

    public RankItemClickListener(ItemCardBinding2 binding, GameRankGoalAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    public RankItemClickListener(List<ExtraTab> tabs, Ref.IntRef selectedIndex, RankTabAdapter tabAdapter,
                                 GameCjsRankAdapter tableAdapter, PopupHolder popupHolder, Context context) {
        this.tabs = tabs;
        this.selectedIndex = selectedIndex;
        this.tabAdapter = tabAdapter;
        this.tableAdapter = tableAdapter;
    }

    @Override
    public void onClick(View view) {
        // the table is shown exactly when the card is unfolded
        adapter.setDescExpanded(binding, binding.header.rootView.getVisibility() != View.VISIBLE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        if (tabs == null || position == selectedIndex.element || position >= tabs.size()) {
            return;
        }
        selectedIndex.element = position;
        tabAdapter.selectedPosition = position;
        tabAdapter.notifyDataSetChanged();
        ExtraTab tab = tabs.get(position);
        List<JsonObject> rows = tab.getList();
        tableAdapter.updateData(rows == null ? null : ReportUtils.generateTableFromColumn(rows, tab.getColumns()));
    }
}
