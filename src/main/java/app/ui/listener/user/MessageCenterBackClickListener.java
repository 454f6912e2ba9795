/*
 * Back button handler for the message center activity: a click on its view hands control to the
 * activity's onBackPressed, the same path as the system back key.
 */
package app.ui.listener.user;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.android.youzhuan.v2.activity.user.MessageCenterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MessageCenterBackClickListener implements View.OnClickListener {
    public final MessageCenterActivity activity;

    public MessageCenterBackClickListener(MessageCenterActivity messageCenterActivity) {
        this.activity = messageCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity messageCenterActivity = this.activity;
        // The view argument is never read; only the stored activity is used.
        Intrinsics.checkNotNullParameter(messageCenterActivity, "this$0");
        messageCenterActivity.onBackPressed();
    }
}
