package app.ui.adapter;

import android.view.View;

public class ListItemClickListener implements View.OnClickListener
{
    public final LuckAwardAdapter adapter;

    public final LuckAwardAdapter.LuckAwardViewHolder holder;

    public ListItemClickListener(LuckAwardAdapter adapter, LuckAwardAdapter.LuckAwardViewHolder holder)
    {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {
        // Single selection over adapter.checked: clear all, mark the clicked row, redraw, then
        // report. itemClickListener is called without a null check.
        int position = this.holder.getLayoutPosition();
        for (int i = 0; i < this.adapter.checked.size(); ++i) {
            adapter.checked.set(i, Boolean.valueOf(false));
        }

        adapter.checked.set(position, Boolean.valueOf(true));
        adapter.notifyDataSetChanged();
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
