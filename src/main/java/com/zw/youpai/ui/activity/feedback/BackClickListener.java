package com.zw.youpai.ui.activity.feedback;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * The back button of the feedback pages: same as the system back key.
 */
public final class BackClickListener implements View.OnClickListener {

    public final ComponentActivity activity;

    public BackClickListener(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
