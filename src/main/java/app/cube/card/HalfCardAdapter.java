/*
 * Feeds a list of half-card items into a RecyclerView, one inflated card per item. The owner fills
 * items, ratio, adapterInfo and layoutId before notifying, because binding reads all four.
 * adapterInfo must be set before any bind, since each bind reads its tabId. Each bind applies the
 * ratio, shows or hides the text block, loads background and icon images, and sends a
 * GameMainEvent with action 14. Taps go through CardClickListener.
 */
package app.cube.card;

import app.game.sdk.cube.CardCallback;

import android.graphics.Outline;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.stats.GameMainEvent;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.common.view.RatioFrameLayout;

import telsalia.TelsaLiaHelper;

import java.util.ArrayList;

public class HalfCardAdapter extends RecyclerView.Adapter {
	/**
	 * The owning holder refills this list in place, and getItemCount reads its size directly.
	 */
	public ArrayList<HalfCardDesc.CardItemInfo> items = new ArrayList<>();
	public CardCallback adapterInfo;
	public String layoutId;
	/**
	 * Width divided by height, applied to each card's RatioFrameLayout. Zero means the layout
	 * keeps its own ratio.
	 */
	public float ratio = 0;

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		final CardViewHolder holder1 = (CardViewHolder) holder;
		final HalfCardDesc.CardItemInfo info = items.get(position);
		if (info != null) {
			if (ratio != 0) {
				holder1.rootLayout.setRatio(ratio);
			}
			// With an empty title the whole text block is hidden and the click listener is cleared
			// in this branch.
			if (TextUtils.isEmpty(info.getTitle())) {
				holder1.contentLayout.setVisibility(View.GONE);
				holder1.itemView.setOnClickListener(null);
			}
			else {
				holder1.contentLayout.setVisibility(View.VISIBLE);
				holder1.titleView.setText(info.getTitle());
				holder1.subtitleView.setText(info.getSubtitle());
				holder1.targetButton.setText(info.getButtonText());
				// The button text is set even when empty. Only its visibility depends on the text,
				// so a blank label hides the button.
				if (TextUtils.isEmpty(info.getButtonText())) {
					holder1.targetButton.setVisibility(View.GONE);
				}
				else {
					holder1.targetButton.setVisibility(View.VISIBLE);
				}
				holder1.itemView.setOnClickListener(new CardClickListener(this, info));
			}
			TelsaLiaHelper.loadGameIcon(holder1.itemView.getContext(), info.getBackground(), holder1.backgroundView);
			// The icon is cleared when empty so a recycled holder does not keep the previous
			// card's icon. The background is loaded in every case.
			if (!TextUtils.isEmpty(info.getIcon())) {
				TelsaLiaHelper.loadGameIcon(holder1.itemView.getContext(), info.getIcon(), holder1.iconView);
			}
			else {
				holder1.iconView.setImageDrawable(null);
			}

			// This event fires on every bind, including rebinds after scrolling, while the action
			// 15 event fires only on a tap.
			GameMainEvent event = new GameMainEvent();
			event.setAction(14);
			event.putValue("gamename", info.getTarget());
			event.putValue("tab", adapterInfo.tabId);
			event.putValue("theme_name", layoutId);
			event.send();
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.cmgame_sdk_item_half_card, parent, false);
		return new CardViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public static class CardViewHolder extends RecyclerView.ViewHolder {

		public TextView titleView;
		public TextView subtitleView;
		public TextView targetButton;
		public ImageView iconView;
		public ImageView backgroundView;
		public View contentLayout;
		public RatioFrameLayout rootLayout;

		public CardViewHolder(@NonNull View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.title_tv);
			subtitleView = itemView.findViewById(R.id.subtitle_tv);
			targetButton = itemView.findViewById(R.id.target_btn);
			iconView = itemView.findViewById(R.id.icon_img);
			backgroundView = itemView.findViewById(R.id.background_img);
			contentLayout = itemView.findViewById(R.id.content_layout);
			rootLayout = itemView.findViewById(R.id.game_card_root);
			// Round the card corners via the outline on Lollipop and newer
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// The radius is read once per holder and captured by the provider. The provider
				// rebuilds the rectangle from the view's current size each time the outline is
				// queried.
				final int cardRadius = (int) itemView.getContext().getResources().getDimension(R.dimen.cmgame_sdk_video_card_radius);
				itemView.setOutlineProvider(new ViewOutlineProvider() {
					@Override
					public void getOutline(View view, Outline outline) {
						outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cardRadius);
					}
				});
				itemView.setClipToOutline(true);
			}
		}
	}
}
