package app.ui.adapter.user;

import android.widget.ImageView;

import app.data.model.AvatarFrameData;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

/**
 * The avatar frames of the frame page: each cell shows the frame picture and its name, a tag on
 * the frame being worn, and is marked selected when it is the one previewed (the tapped frame,
 * or the worn one while none is tapped).
 */
public final class AvatarFrameAdapter extends BaseQuickAdapter<AvatarFrameData, BaseViewHolder> {

    /** Position of the tapped frame; -2 while none is tapped (the worn frame is previewed). */
    public int selectedPosition = -2;

    public AvatarFrameAdapter(List<AvatarFrameData> data) {
        super(R.layout.item_avatar_frame, data);
    }

    /** Position of the frame being worn, or -1 when none is worn. */
    public int getEquippedPosition() {
        List<AvatarFrameData> frames = getData();
        for (int i = 0; i < frames.size(); i++) {
            if (frames.get(i).is_using() == 1) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, AvatarFrameData item) {
        ImageView frame = holder.getView(R.id.iv_frame_item);
        Glide.with(frame).load(item.getWhole_head_frame()).into(frame);
        holder.setText(R.id.tv_frame_item_name, item.getTitle() == null ? "" : item.getTitle());
        holder.setGone(R.id.tv_frame_item_using, item.is_using() != 1);
        int previewed = selectedPosition >= 0 ? selectedPosition : getEquippedPosition();
        List<AvatarFrameData> frames = getData();
        holder.itemView.setSelected(previewed >= 0 && previewed < frames.size() && frames.get(previewed) == item);
    }
}
