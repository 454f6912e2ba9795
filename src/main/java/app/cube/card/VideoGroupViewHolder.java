/*
 * Hosts a two-column grid of half cards inside one list row. The constructor builds the
 * RecyclerView, its spacing and a single HalfCardAdapter that lives as long as the holder. bind
 * looks up the cached HalfCardDesc for the tab and layout id, turns its scale into a ratio, and
 * pushes the callback, id and items into that adapter. If no description is cached, bind returns
 * before touching the adapter, so the adapter keeps its previous content.
 */
package app.cube.card;

import app.game.sdk.base.presenter.BaseCardPresenter;
import app.game.sdk.cube.BaseCardView;
import app.game.sdk.cube.CardCallback;
import app.game.sdk.log.core.Logger;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gamedata.cache.card.CardDescRegistry;
import app.game.misc.GridSpacingDecoration;
import game.list.holder.CubeViewHolder;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import java.util.List;

public class VideoGroupViewHolder extends CubeViewHolder implements BaseCardView {

	public RecyclerView recyclerView;
	public GridLayoutManager layoutManager;
	public HalfCardAdapter adapter;

	public VideoGroupViewHolder(@NonNull View itemView) {
		super(itemView);
		Context context = itemView.getContext();
		recyclerView = (RecyclerView) itemView.findViewById(R.id.cmgame_sdk_item_recyclerview);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		layoutManager = new GridLayoutManager(context, 2);
		recyclerView.setLayoutManager(layoutManager);
		int margin = context.getResources().getDimensionPixelOffset(R.dimen.cmgame_sdk_video_card_margin);
		recyclerView.addItemDecoration(new GridSpacingDecoration(margin, margin));
		adapter = new HalfCardAdapter();
		recyclerView.setAdapter(adapter);

	}

	@Override
	public BaseCardPresenter createPresenter() {
		return new VideoGroupItemPresenter(this);
	}

	@Override
	public void bind(CubeLayoutInfo data, CardCallback callback, int floor) {
		// The callback reaches the presenter before the lookup, so this step runs even when no
		// description is found.
		presenter.callback = callback;
		presenter.bindItem(data, floor);
		HalfCardDesc result = (HalfCardDesc) CardDescRegistry.RegistryHolder.instance.getCard(callback.tabId, data.getId());

		if (result == null) {
			return;
		}
		Logger.instance.d("VideoGroupHolder", "onResult() called with: result = [" + result + "]");
		try {
			// scale is "width:height"; without a height the ratio stays unchanged
			String[] scaleList = result.getScale().split(":");
			String widthStr = scaleList[0];
			String heightStr = scaleList.length >= 2 ? scaleList[1] : "0";
			// For 16:9 this gives 16 * 1.0F / 9, about 1.78. A scale with no colon, such as 16,
			// leaves height at 0. Non-numeric parts or a null scale throw and are logged.
			int width = Integer.parseInt(widthStr);
			int height = Integer.parseInt(heightStr);
			if (height != 0) {
				adapter.ratio = width * 1.0F / height;
			}
		} catch (Exception e) {
			Logger.instance.e("VideoGroupHolder", "BannerCardItemPresenter#refreshScale", e);
		}
		adapter.adapterInfo = callback;
		adapter.layoutId = data.getId();
		List<HalfCardDesc.CardItemInfo> items = result.getData();
		// A null item list keeps the adapter's old items, although the callback and id above have
		// already been replaced.
		if (items != null) {
			adapter.items.clear();
			adapter.items.addAll(items);
			adapter.notifyDataSetChanged();
		}
	}
}
