package app.ui.adapter;

import android.view.View;

/**
 * Makes a tap on a LuckAwardAdapter row the only selected tab. It clears every flag in
 * adapter.checked, sets the tapped position, redraws all rows and then notifies the adapter's
 * listener. checked must have an entry for each row position.
 */
public class TabClickListener implements View.OnClickListener{
    public final LuckAwardAdapter adapter;
    public final LuckAwardAdapter.LuckAwardViewHolder holder;

    public TabClickListener(LuckAwardAdapter adapter, LuckAwardAdapter.LuckAwardViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getLayoutPosition();
        for (int i = 0 ; i < adapter.checked.size() ; i++){
            adapter.checked.set(i,false);
        }
        // For example, with checked [true, false, false], a tap on row 2 gives [false, false,
        // true].
        adapter.checked.set(position,true);
        adapter.notifyDataSetChanged();
        // Runs after checked has been updated, so the listener already sees the new selection.
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
