/*
 * Binds each InviteAwardBannerData row of item_invite_list. The avatar and its frame are loaded
 * through Glide, the content line is built from the nickname plus a fixed suffix, and the reward
 * amount is shown with a unit appended.
 */
package app.invite.award;

import app.data.model.InviteAwardBannerData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class InviteListAdapter extends BaseQuickAdapter<InviteAwardBannerData, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, InviteAwardBannerData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView ivAvatar = (ImageView)holder.getView(R.id.iv_avatar);
        ImageView ivAvatarFrame = (ImageView)holder.getView(R.id.iv_avatar_frame);
        // Glide.with(view)...into(view) ties each load to that view, so a recycled row's earlier
        // request is replaced.
        Glide.with(ivAvatar).load(item.getHead()).into(ivAvatar);
        Glide.with(ivAvatarFrame).load(item.getHead_frame()).into(ivAvatarFrame);
        // A null nickname is replaced by the placeholder "***" before the suffix is joined on.
        holder.setText(R.id.tv_content, Intrinsics.stringPlus(item.getNickname() != null ? item.getNickname() : "***", "邀请好友 获得佣金"));
        holder.setText(R.id.tv_amount, item.getReward_coin() + "元");
    }

    public InviteListAdapter(List<InviteAwardBannerData> data) {
        super(R.layout.item_invite_list, data);
    }
}
