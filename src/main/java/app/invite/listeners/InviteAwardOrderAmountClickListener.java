/*
 * On click, switches the invite award list to ordering by amount and flips the direction on
 * repeated clicks. It then asks the activity to redraw its sort arrows.
 */
package app.invite.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.invite.InviteAwardActivity;

public final class InviteAwardOrderAmountClickListener implements View.OnClickListener {
    public final InviteAwardActivity activity;

    public InviteAwardOrderAmountClickListener(InviteAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final InviteAwardActivity activity = this.activity;
        int offset = InviteAwardActivity.FIRST_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Toggles the amount ordering, falling back to descending.
        InviteAwardActivity.SortOrder newOrder;
        // Only ORDER_AMOUNT_DOWN becomes ORDER_AMOUNT_UP. Every other value, including
        // ORDER_AMOUNT_UP and the count orders, becomes ORDER_AMOUNT_DOWN, so moving from count to
        // amount always starts descending.
        switch (activity.sortOrder) {
            case ORDER_AMOUNT_DOWN:
                newOrder = InviteAwardActivity.SortOrder.ORDER_AMOUNT_UP;
                break;
            default:
                newOrder = InviteAwardActivity.SortOrder.ORDER_AMOUNT_DOWN;
        }
        Intrinsics.checkNotNullParameter(newOrder, "<set-?>");
        activity.sortOrder = newOrder;
        // Runs after the field is set so the arrows read the new order; no records are requested
        // here.
        activity.updateSortArrows();
    }
}
