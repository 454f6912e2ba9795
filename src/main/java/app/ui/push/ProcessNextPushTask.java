/*
 * A no-argument Kotlin function that finishes one push message. It removes that message from the
 * static JPushReceiver.pendingMessages list and, if any messages remain, passes the first one to
 * receiver.processNext. The shared list's head is always the next message handled.
 * List.remove(Object) drops only the first element equal to body, and if none matches, the list is
 * left unchanged.
 */
package app.ui.push;

import app.data.model2.CustomMessageBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.android.youzhuan.service.JPushReceiver;

import java.util.List;
import java.util.NoSuchElementException;

public final class ProcessNextPushTask extends Lambda<Unit> implements Function0<Unit> {
    public final CustomMessageBody body;
    public final JPushReceiver receiver;
    public final Context context;

    @Override
    public Unit invoke() {
        // A static list shared by all instances and by JPushReceiver, so every task works on the
        // same queue.
        List pendingMessages = JPushReceiver.pendingMessages;
        // 从待处理队列中删除了刚刚处理完的推送消息
        pendingMessages.remove(this.body);
        // 推送队列非空，则准备处理下一个推送
        if (!pendingMessages.isEmpty()) {
            final JPushReceiver receiver = this.receiver;
            final Context context = this.context;
            Intrinsics.checkNotNullParameter(pendingMessages, "$this$first");
            // 取出队列中的第一个待处理推送
            if (pendingMessages.isEmpty()) {
                // Matches Kotlin's first() contract of throwing on an empty list.
                throw (new NoSuchElementException("List is empty."));
            }
            // 调用receiver处理推送
            receiver.processNext(context, (CustomMessageBody) pendingMessages.get(0));
        }
        return Unit.INSTANCE;
    }

    public ProcessNextPushTask(CustomMessageBody body, JPushReceiver receiver, Context context) {
        // Arity 0, matching Function0.
        super(0);
        this.body = body;
        this.receiver = receiver;
        this.context = context;
    }
}
