/*
 * Opens PointRecordActivity with the argument 1 when clicked, using a Context taken from the held
 * container view. This happens only if the held VipCardAdapter reports a non-zero user growth at
 * the moment of the click.
 */
package app.invite.vip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.youzhuan.v2.activity.user.PointRecordActivity;

public final class OpenRecordClickListener implements View.OnClickListener {
    /**
     * This adapter is queried on each click, so the check uses the growth value current at that
     * time.
     */
    public final VipCardAdapter adapter;
    /**
     * Only used to supply the Context for starting the activity.
     */
    public final ViewGroup container;

    public OpenRecordClickListener(VipCardAdapter adapter, ViewGroup container) {
        this.adapter = adapter;
        this.container = container;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // the record screen opens only while the adapter's user growth is non-zero
        if (this.adapter.getUserGrowth() != 0) {
            PointRecordActivity.Companion companion = PointRecordActivity.Companion;
            Context context = this.container.getContext();
            companion.start(context, 1);
        }
    }
}
