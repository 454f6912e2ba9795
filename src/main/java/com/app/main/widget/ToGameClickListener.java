package com.app.main.widget;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.v2.activity.common.MainActivity;

/**
 * The "to game" button of an empty list: opens the main screen on its home tab, where the games are.
 */
public final class ToGameClickListener implements View.OnClickListener {
    private final Context context;

    public ToGameClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        MainActivity.start(context, "home");
    }
}
