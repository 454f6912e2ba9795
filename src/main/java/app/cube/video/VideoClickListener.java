/*
 * On tap, opens the entry's target URI through the helper, then sends a statistics event with
 * action 17 carrying the game name, the host's tab id and the adapter's templateId as theme name.
 */
package app.cube.video;

import app.stats.GameMainEvent;
import telsalia.TelsaLiaHelper;

import android.view.View;

public class VideoClickListener implements View.OnClickListener {

    public final VideoCardAdapter adapter;
    public final VideoCardInfo.VideoItem item;
    public final String gameName;

    public VideoClickListener(VideoCardAdapter adapter, VideoCardInfo.VideoItem item, String gameName) {
        this.adapter = adapter;
        this.item = item;
        this.gameName = gameName;
    }

    @Override
    public void onClick(View v) {
        TelsaLiaHelper.routeUriString(v.getContext(), item.getTarget());

        GameMainEvent event = new GameMainEvent();
        event.setAction(17);
        event.putValue("gamename", gameName);
        // Tab and theme are read from the adapter at click time, not captured when the row was
        // bound.
        event.putValue("tab", adapter.host.tabId);
        event.putValue("theme_name", adapter.templateId);
        event.send();
    }
}
