/*
 * Handles a tap on one half card by routing to the item's target string through TelsaLiaHelper,
 * then sending a GameMainEvent with action 15 that carries that target, the adapter's tab id and
 * its layout id.
 */
package app.cube.card;

import app.stats.GameMainEvent;
import telsalia.TelsaLiaHelper;

import android.view.View;

public class CardClickListener implements View.OnClickListener {

	public final HalfCardDesc.CardItemInfo item;
	public final HalfCardAdapter adapter;

	public CardClickListener(HalfCardAdapter adapter, HalfCardDesc.CardItemInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		TelsaLiaHelper.routeUriString(v.getContext(), item.getTarget());
		GameMainEvent event = new GameMainEvent();
		event.setAction(15);
		event.putValue("gamename", item.getTarget());
		event.putValue("tab", adapter.adapterInfo.tabId);
		event.putValue("theme_name", adapter.layoutId);
		event.send();
	}
}
