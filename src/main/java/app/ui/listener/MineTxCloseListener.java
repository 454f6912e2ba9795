/*
 * Calls finish on MineTxActivity when its bound view is tapped, closing that screen; the listener
 * keeps only the activity reference.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineTxActivity;

public class MineTxCloseListener implements View.OnClickListener{

    private final MineTxActivity activity;

    public MineTxCloseListener(MineTxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
