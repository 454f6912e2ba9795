/*
 * Shared, lazily created session that tracks game ids awaiting shortcut creation and holds the ad
 * callback that ShortcutCreator registers with the shortcut ad manager.
 */
package app.shortcut.game;

import app.game.misc.AdConfigHolder;
import app.game.sdk.misc.SingletonFactory;
import app.stats.GameMainEvent;
import app.ads.shortcut.AdCallback;
import app.ads.shortcut.NoOpAdCallback;
import app.game.shortcut.compat.ShortcutAdManager;

import android.content.Context;
import android.widget.Toast;

import com.cmcm.cmgame.R;

import java.util.HashSet;
import java.util.Set;

public class ShortcutCreateSession {
    public static final SingletonFactory<ShortcutCreateSession> FACTORY = new SingletonFactory<ShortcutCreateSession>() {
        @Override
        public ShortcutCreateSession create() {
            return new ShortcutCreateSession();
        }
    };
    /**
     * Ids are added by ShortcutCreator.create before creation starts, and removed by onError.
     */
    public Set<String> pendingGames = new HashSet<>();

    public AdCallback callback = new NoOpAdCallback() {
        @Override
        public void onError(String ad_id, String gamename, String error_message) {
            // remove returns true only for a pending id, so the toast and the action-26 stats
            // event fire at most once per pending game.
            if (pendingGames.remove(ad_id)) {
                Context context = AdConfigHolder.getContext();
                Toast.makeText(context, R.string.cmgame_sdk_create_game_shortcut_create_success_tips, Toast.LENGTH_SHORT).show();

                GameMainEvent event = new GameMainEvent();
                event.putValue("gamename", gamename);
                event.setAction(26);
                event.send();
            }
        }

        @Override
        public void onClose(boolean ishas_clicked) {
            // When closed without a click, the system settings are opened and a long tip explains
            // why.
            if (!ishas_clicked) {
                Context context = AdConfigHolder.getContext();
                ShortcutAdManager.Holder.INSTANCE.openSettings(context);
                Toast.makeText(context, R.string.cmgame_sdk_create_game_shortcut_open_setting_tips, Toast.LENGTH_LONG).show();

            }
        }
    };
}
