/*
 * Handles taps on a message card. It marks the message read and, when a target URL is set, sends
 * it through the route parser, with a push-click report first for the "assistant" list type. It
 * then redraws the row so the read state shows.
 */
package app.ui.usercenter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.data.model2.MessageDetailItemData;
import app.client.main.ui.adapter.usercenter.MessageAdapter;
import app.cyratra.utils.UmengUtil;

import app.sync.util.CommonUtils;

import com.zw.youpai.R;

public final class MessageCardClickListener implements OnItemChildClickListener {
    public final /* synthetic */ MessageAdapter adapter;
    public final /* synthetic */ MessageListFragment fragment;

    public MessageCardClickListener(MessageAdapter messageAdapter, MessageListFragment messageListFragment) {
        this.adapter = messageAdapter;
        this.fragment = messageListFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        MessageAdapter adapter = this.adapter;
        MessageListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(adapter, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the card layout reacts. Any other child view registered for clicks falls through,
        // and nothing changes.
        if (view.getId() == R.id.layout_card) {
            MessageDetailItemData messageDetailItemData = adapter.getData().get(i);
            // The message is marked read before the URL check, so messages with no target still
            // change state when tapped.
            messageDetailItemData.set_read(true);
            String target_url = messageDetailItemData.getTarget_url();
            // A null or empty URL skips both reporting and navigation, but the row is still
            // refreshed below.
            if (!(target_url == null || target_url.length() == 0)) {
                // Push clicks are reported only in the list whose type is "assistant", sending the
                // message's send id together with the fixed value 1.
                if (Intrinsics.areEqual(fragment.type, "assistant")) {
                    fragment.getContext();
                    UmengUtil.pushClick(messageDetailItemData.getMsg_send_id(), 1);
                }
                CommonUtils.parseRouteUrl(fragment.getContext(), messageDetailItemData.getTarget_url());
            }
            // Redraws just this row so the read flag set above shows without rebinding the whole
            // list.
            adapter.notifyItemChanged(i);
        }
    }
}
