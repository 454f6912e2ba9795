/*
 * Forwards a tap on an invite-rule row to the adapter's listener, passing the row view and the
 * position the row holds at tap time. It reads adapter.itemClickListener on every tap, so
 * whichever listener the adapter holds at that moment is the one called.
 */
package app.ui.adapter;

import android.view.View;

public class InviteRuleClickListener implements View.OnClickListener {
    public final InviteRuleAdapter adapter;
    public final InviteRuleAdapter.InviteRuleViewHolder holder;

    public InviteRuleClickListener(InviteRuleAdapter adapter, InviteRuleAdapter.InviteRuleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
