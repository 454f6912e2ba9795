/*
 * Keeps the activity it is given and finishes it on every click, whatever view was tapped.
 */
package com.app.common.ui.click.rank;

import android.app.Activity;
import android.view.View;

/**
 * A back button that closes its page.
 */
public final class FinishClickListener implements View.OnClickListener {

    public final Activity activity;

    public FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
