package app.draw.popup;

import android.view.View;

/**
 * Sorts the invited friends by time (order 0) and reloads them from the first page.
 */
public class OrderTimeClickListener implements View.OnClickListener {
    public final InviteFragment owner;

    public OrderTimeClickListener(InviteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.order = 0;
        owner.pager = 1;
        owner.loadInviteData();
    }
}
