package com.android.youzhuan.listener;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the withdraw page: closes it.
 */
public class BackClickListener implements View.OnClickListener {

    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
