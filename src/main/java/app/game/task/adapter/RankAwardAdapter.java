/*
 * Binds a list of plain strings to rows of the item_rank_award_detail layout, one string per row,
 * each written as the text of tv_content.
 */
package app.game.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class RankAwardAdapter extends BaseQuickAdapter {

    public RankAwardAdapter(List<String> list) {
        super(R.layout.item_rank_award_detail, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        String str = (String) item;
        baseViewHolder.setText(R.id.tv_content, str);
    }
}
