/*
 * On click, switches the invite award list to ordering by count and flips the direction on
 * repeated clicks. It then asks the activity to redraw its sort arrows.
 */
package app.invite.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.invite.InviteAwardActivity;

public final class InviteAwardOrderCountClickListener implements View.OnClickListener {
    public final InviteAwardActivity activity;

    public InviteAwardOrderCountClickListener(InviteAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final InviteAwardActivity activity = this.activity;
        int offset = InviteAwardActivity.FIRST_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Toggles the count ordering, falling back to descending.
        InviteAwardActivity.SortOrder newOrder;
        // Only ORDER_COUNT_DOWN becomes ORDER_COUNT_UP. Every other value, including
        // ORDER_COUNT_UP and the amount orders, becomes ORDER_COUNT_DOWN, so moving from amount to
        // count always starts descending.
        switch (activity.sortOrder) {
            case ORDER_COUNT_DOWN:
                newOrder = InviteAwardActivity.SortOrder.ORDER_COUNT_UP;
                break;
            default:
                newOrder = InviteAwardActivity.SortOrder.ORDER_COUNT_DOWN;
        }
        Intrinsics.checkNotNullParameter(newOrder, "<set-?>");
        activity.sortOrder = newOrder;
        // Runs after the field is set so the arrows read the new order; no records are requested
        // here.
        activity.updateSortArrows();
    }
}
