package app.draw.popup;

import android.view.View;

/**
 * Sorts the invited friends by the friend column (order 1) and reloads them from the first page.
 */
public class OrderFriendClickListener implements View.OnClickListener {
    public final InviteFragment owner;

    public OrderFriendClickListener(InviteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.order = 1;
        owner.pager = 1;
        owner.loadInviteData();
    }
}
