package com.android.youzhuan.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;

import app.data.model2.CustomMessageBody;
import app.ui.push.DeliverPushTask;
import app.ui.push.ProcessNextPushTask;
import app.ui.push.TipViewBinder;
import app.util.lifecycle.ActivityTracker;

/**
 * Receives the push SDK's custom messages (a CustomMessageBody as JSON) and shows them one after
 * another as a tip at the top of the current screen; a tap on the tip opens its target.
 */
public class JPushReceiver extends BroadcastReceiver {

    /** Broadcast of the push SDK for a custom (pass-through) message. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    /** Extra holding the message text of a custom message. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    /** How long a tip stays on screen, in ms. */
    public static final long TIP_DURATION = 2500L;

    /**
     * Messages waiting to be shown; the first one is on screen
     */
    public static final List<CustomMessageBody> pendingMessages = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        String json = extras == null ? null : extras.getString(EXTRA_MESSAGE);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        CustomMessageBody body;
        try {
            body = new Gson().fromJson(json, CustomMessageBody.class);
        } catch (Exception e) {
            return;
        }
        if (body == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        mainHandler.post(() -> {
            pendingMessages.add(body);
            // Only the first message starts showing; the others follow as each tip goes away.
            if (pendingMessages.size() == 1) {
                processNext(appContext, body);
            }
        });
    }

    /**
     * Shows the given message now.
     */
    public void processNext(Context context, CustomMessageBody body) {
        mainHandler.post(new DeliverPushTask(this, context, body));
    }

    /**
     * Puts the tip for the message on top of the current screen; when it goes away the next
     * waiting message is shown. Without a screen the message is dropped.
     */
    public void deliverPush(Context context, CustomMessageBody body) {
        Activity activity = ActivityTracker.INSTANCE.getTopActivity();
        ProcessNextPushTask next = new ProcessNextPushTask(body, this, context);
        if (activity == null || activity.isFinishing()) {
            next.invoke();
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View tip = LayoutInflater.from(activity).inflate(R.layout.layout_push_tip, decor, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        decor.addView(tip, params);
        new TipViewBinder(body, activity).invoke(true, null, tip);
        tip.postDelayed(() -> {
            decor.removeView(tip);
            next.invoke();
        }, TIP_DURATION);
    }
}
