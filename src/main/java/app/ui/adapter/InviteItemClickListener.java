/*
 * Handles a tap on an invite row. It clears every checked flag, sets the flag at the row's layout
 * position and redraws the whole list. It then reports the view and position to the adapter's
 * listener, which the adapter attaches only when one is set.
 */
package app.ui.adapter;

import android.view.View;

public class InviteItemClickListener implements View.OnClickListener
{
    public final InviteAdapter adapter;

    public final InviteAdapter.InviteViewHolder holder;

    public InviteItemClickListener(InviteAdapter adapter, InviteAdapter.InviteViewHolder holder)
    {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {
        int position = this.holder.getLayoutPosition();

        for (int i = 0; i < this.adapter.checked.size(); ++i) {
            this.adapter.checked.set(i, Boolean.valueOf(false));
        }

        this.adapter.checked.set(position, Boolean.valueOf(true));
        this.adapter.notifyDataSetChanged();
        this.adapter.itemClickListener.onItemClick(this.holder.itemView, position);
    }
}
