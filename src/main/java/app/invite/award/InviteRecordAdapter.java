/*
 * Binds each InviteRecordData row of item_my_invite_list. The avatar and avatar frame are loaded
 * with Glide, and the nickname, award count and award amount are filled in as text.
 */
package app.invite.award;

import app.data.model.InviteRecordData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class InviteRecordAdapter extends BaseQuickAdapter<InviteRecordData, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, InviteRecordData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView ivAvatar = (ImageView)holder.getView(R.id.iv_avatar);
        ImageView ivAvatarFrame = (ImageView)holder.getView(R.id.iv_avatar_frame);
        Glide.with(ivAvatar).load(item.getHead()).into(ivAvatar);
        Glide.with(ivAvatarFrame).load(item.getHead_frame()).into(ivAvatarFrame);
        // A null nickname shows as an empty string, unlike the placeholder used in
        // InviteListAdapter.
        holder.setText(R.id.tv_nickname, item.getNickname() != null ? item.getNickname() : "");
        // The count goes through String.valueOf, so a numeric value becomes its decimal text,
        // while the reward is passed to setText directly.
        holder.setText(R.id.tv_award_count, String.valueOf(item.getGet_num()));
        holder.setText(R.id.tv_award_amount, item.getGet_reward());
    }

    public InviteRecordAdapter(List<InviteRecordData> data) {
        super(R.layout.item_my_invite_list, data);
    }
}
