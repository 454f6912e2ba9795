/*
 * Binds each MessageDetailItemData to a recycled row. The texts and the unread dot are set on each
 * bind, and both pictures are loaded through Glide. Every view is reset on every bind, so a reused
 * row keeps nothing from the message it showed before.
 */
package app.client.main.ui.adapter.usercenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.data.model2.MessageDetailItemData;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

/**
 * The messages of one message list: send time, then a card (layout_card) with the sender's
 * picture, title, text, an optional picture and a dot while unread.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageDetailItemData, BaseViewHolder> {

    public MessageAdapter(List<MessageDetailItemData> data) {
        super(R.layout.item_message_detail, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MessageDetailItemData item) {
        holder.setText(R.id.tv_message_time, item.getSend_at() == null ? "" : item.getSend_at());
        holder.setText(R.id.tv_message_title, item.getTitle() == null ? "" : item.getTitle());
        holder.setText(R.id.tv_message_content, item.getContent() == null ? "" : item.getContent());
        // setGone hides the dot when is_read is true and shows it otherwise, so the dot appears
        // only on unread messages.
        holder.setGone(R.id.view_message_unread, item.is_read());

        ImageView head = holder.getView(R.id.iv_message_head);
        // The sender's picture is requested on each bind, even when the URL is null.
        Glide.with(head).load(item.getSystem_head_url()).into(head);

        ImageView image = holder.getView(R.id.iv_message_image);
        // A null or empty URL hides the picture. Otherwise the picture is made visible again
        // before loading, because a recycled row may still be hidden from an earlier message.
        if (TextUtils.isEmpty(item.getContent_img_url())) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(image).load(item.getContent_img_url()).into(image);
        }
    }
}
