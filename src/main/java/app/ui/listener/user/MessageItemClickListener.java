/*
 * Handles taps on rows of the message center list. A repeat tap is dropped first. Otherwise the
 * tapped row's MessageTypeData is taken from the adapter, and FragmentContainerActivity is opened
 * hosting MessageListFragment, titled with the row's title and given the row's message type under
 * the "type" key. Both fields are set once in the constructor and read on every tap.
 */
package app.ui.listener.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.common.FragmentContainerActivity;
import com.android.youzhuan.v2.activity.user.MessageCenterActivity;

import app.data.model2.MessageTypeData;
import app.invite.vip.MessageAdapter;
import app.ui.activitystack.ClickUtils;
import app.ui.usercenter.MessageListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class MessageItemClickListener implements OnItemClickListener {
    public final MessageAdapter adapter;
    public final MessageCenterActivity activity;

    public MessageItemClickListener(MessageAdapter messageAdapter, MessageCenterActivity messageCenterActivity) {
        this.adapter = messageAdapter;
        this.activity = messageCenterActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter taskAdapter, View view, int i) {
        MessageAdapter messageAdapter = this.adapter;
        BaseActivity messageCenterActivity = this.activity;
        // These four checks throw before any work if the stored adapter, the stored activity, or
        // the callback's adapter or view is null.
        Intrinsics.checkNotNullParameter(messageAdapter, "$this_apply");
        Intrinsics.checkNotNullParameter(messageCenterActivity, "this$0");
        Intrinsics.checkNotNullParameter(taskAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // ClickUtils.isFastClick, with a window of 1000, decides whether a repeat tap on
        // this view is dropped.
        if (!ClickUtils.isFastClick(view, 1000)) {
            // Position i indexes the adapter's backing list getData() directly.
            MessageTypeData messageTypeData = (MessageTypeData) messageAdapter.getData().get(i);
            FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Launcher;
            Context context = messageCenterActivity.getContext();
            String title = messageTypeData.getTitle();
            // A null title becomes an empty string, so the launched screen gets "" rather than
            // null; a null message type is handled the same way below.
            if (title == null) {
                title = "";
            }
            Bundle bundle = new Bundle();
            String message_type = messageTypeData.getMessage_type();
            if (message_type == null) {
                message_type = "";
            }
            bundle.putString("type", message_type);
            launcher.start(context, title, MessageListFragment.class, bundle);
        }
    }
}
