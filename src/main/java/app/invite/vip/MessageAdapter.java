/*
 * BaseQuickAdapter calls convert for each row it binds, filling that row from one MessageTypeData.
 */
package app.invite.vip;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

import app.data.model2.MessageTypeData;

/**
 * Rows of the message center: one per message type, with its icon, latest message, time and
 * unread count.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageTypeData, BaseViewHolder> {

    public MessageAdapter(List<MessageTypeData> data) {
        super(R.layout.item_message_type, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageTypeData item) {
        ImageView icon = holder.getView(R.id.iv_message_type_icon);
        // Binding Glide to the view cancels a recycled row's earlier load before this icon loads.
        Glide.with(icon).load(item.getIcon_url()).into(icon);
        // A null title, content or time shows as empty text.
        holder.setText(R.id.tv_message_type_title, item.getTitle() == null ? "" : item.getTitle());
        holder.setText(R.id.tv_message_type_content, item.getContent() == null ? "" : item.getContent());
        holder.setText(R.id.tv_message_type_time, item.getSend_at() == null ? "" : item.getSend_at());
        int unread = item.getUnread();
        // The badge text is capped above 99: 150 shows "99+" and 7 shows "7". A count of zero or
        // below hides the badge entirely.
        holder.setText(R.id.tv_message_type_unread, unread > 99 ? "99+" : String.valueOf(unread));
        holder.setGone(R.id.tv_message_type_unread, unread <= 0);
    }
}
