/*
 * Card factory for layout entries whose view string is card_half. It supplies the group layout and
 * wraps each inflated view in a VideoGroupViewHolder, which hosts the inner grid of half cards.
 */
package app.cube.card;

import app.game.sdk.base.adapter.delegate.BaseCardFactory;
import app.game.sdk.cube.CardCallback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

public class HalfCardGroupDelegate extends BaseCardFactory {
	@Override
	public int getLayoutId() {
		return R.layout.cmgame_sdk_item_view_group;
	}

	@Override
	public boolean matchesItem(Object data, int position) {
		// The cast is unchecked, so data must be a CubeLayoutInfo.
		return "card_half".equals(((CubeLayoutInfo) data).getView());
	}

	public HalfCardGroupDelegate(CardCallback callback) {
		super(callback);
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(View itemView) {
		return new VideoGroupViewHolder(itemView);
	}
}
