package app.ui.adapter;

import android.view.View;

public class ListItemClickListener implements View.OnClickListener
{
    public final LuckAwardAdapter adapter;

    public final LuckAwardAdapter.LuckAwardViewHolder holder;

    /** The award of the cell: made at the cell's bind, this is the data index that bind left. */
    public final int dataIndex;

    public ListItemClickListener(LuckAwardAdapter adapter, LuckAwardAdapter.LuckAwardViewHolder holder)
    {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.dataIndex = adapter.dataIndex;
    }

    @Override
    public void onClick(View view)
    {
        // Single selection over adapter.checked: clear all, mark the clicked cell's award (the
        // flags are per award, not per grid position; the centre cell, position 5, has none),
        // redraw, then report. itemClickListener is called without a null check.
        int position = this.holder.getLayoutPosition();
        for (int i = 0; i < this.adapter.checked.size(); ++i) {
            adapter.checked.set(i, Boolean.valueOf(false));
        }

        if (position != 5) {
            adapter.checked.set(dataIndex, Boolean.valueOf(true));
        }
        adapter.notifyDataSetChanged();
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
