/*
 * Draws one indicator dot per string. The row whose adapter position equals selectedPosition gets
 * the selected drawable and every other row gets the unselected one.
 */
package app.invite.award;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class PosterIndicatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0, marking the first dot, and rows keep their old drawable until they are
     * rebound after a change.
     */
    public int selectedPosition;

    @Override
    public void convert(BaseViewHolder holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setBackgroundResource(R.id.v_01, holder.getAdapterPosition() == this.selectedPosition ? R.drawable.invate_dot_select : R.drawable.invate_dot_unselect);
    }

    public PosterIndicatorAdapter(List<String> data) {
        super(R.layout.item_poster_indicator, data);
    }
}
