/*
 * A Runnable that, when run, hands one CustomMessageBody and its Context to the given
 * JPushReceiver's deliverPush. This lets the delivery run later on whatever executes the Runnable.
 */
package app.ui.push;

import app.data.model2.CustomMessageBody;

import android.content.Context;

import com.android.youzhuan.service.JPushReceiver;

import java.util.List;

public final class DeliverPushTask implements Runnable {
    public final JPushReceiver receiver;
    public final Context context;
    public final CustomMessageBody body;

    @Override
    public final void run() {
        final JPushReceiver receiver = this.receiver;
        final Context context = this.context;
        final CustomMessageBody body = this.body;
        List pendingMessages = JPushReceiver.pendingMessages;
        // 处理Push通知
        receiver.deliverPush(context, body);
    }

    /**
     * All three references are stored as given, and run uses them without null checks.
     */
    public DeliverPushTask(JPushReceiver receiver, Context context, CustomMessageBody body) {
        this.receiver = receiver;
        this.context = context;
        this.body = body;
    }
}
