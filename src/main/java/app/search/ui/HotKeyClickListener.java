/*
 * Turns a tap on a hot key into a search by writing the key's name into the activity's search
 * view.
 */
package app.search.ui;

import android.view.View;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.search.CmSearchActivity;
import com.cmcm.cmgame.search.CmSearchView;

public class HotKeyClickListener implements View.OnClickListener {
    public final HotKeyAdapter adapter;
    public final GameInfo gameInfo;

    public HotKeyClickListener(HotKeyAdapter adapter, GameInfo gameInfo) {
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View view) {
        CmSearchActivity activity = adapter.activity;
        // The activity and its search view are each checked for null; if either is missing, the
        // tap is ignored.
        if (activity != null) {
            String key = gameInfo.getName();
            CmSearchView searchView = activity.searchView;
            if (searchView != null) {
                searchView.setQuery(key);
            }
        }
    }
}
