/*
 * Handles a tap on a game tile. For a named game that is not a rapid repeat tap, it resets launch
 * timing in the shared StatsReporter and reports an activation event. It then either starts
 * downloading the game's first packet, with a GameLoadCallback tracking progress on the holder's
 * mask view, or reports the click at once. Except for a skipped repeat tap, it always finishes by
 * sending a main-screen stats event and a play report built from the holder's position,
 * sub-position and theme.
 */
package game.list.holder;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.report.EventReporter;
import cmgame.sdk.ads.nativead.StatsReporter;
import app.stats.GameMainEvent;
import app.stats.GameUtils;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.PlayReporter;
import com.cmcm.cmgame.utils.FirstPacketManager;

public class GameClickListener implements View.OnClickListener {
    public final GameViewHolder holder;
    public final GameInfo gameInfo;

    public GameClickListener(GameViewHolder holder, GameInfo gameInfo) {
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        // An empty name skips the launch and download steps but still falls through to the stats
        // reporting below.
        if (!TextUtils.isEmpty(gameInfo.getName())) {
            if (GameUtils.isFastClick()) {
                return;
            }

            Context context = v.getContext();
            StatsReporter reporter = StatsReporter.getInstance();
            // Setting the launch time and clearing visited scenes starts a fresh record in the
            // shared reporter before the game loads.
            reporter.launchTime = System.currentTimeMillis();
            reporter.visitedScenes.clear();
            ContentValues values = new ContentValues();
            // Any '&' in the value is replaced with '_' before it goes into the event; these
            // literals contain none, so they pass through unchanged.
            values.put("name",
                    !TextUtils.isEmpty("section_home_game_loading") ? "section_home_game_loading".replace("&", "_")
                    : "section_home_game_loading");
            values.put("solution", !TextUtils.isEmpty("a") ? "a".replace("&", "_") : "a");
            if (!TextUtils.isEmpty("gamemoneysdk_magiccube_active")) {
                values.size();
            }
            EventReporter.debug = true;
            EventReporter.report("gamemoneysdk_magiccube_active", values, true);
            // Nothing is downloaded or reported here when the mask is showing and its progress is
            // exactly 100.
            if (!holder.maskView.isShown() || holder.maskView.currentProgress != 100) {
                FirstPacketManager manager = new FirstPacketManager(context);
                // The packet path is derived from the H5 game URL, and progress is reset to 0
                // before availability is checked.
                String gameUrl = manager.gameUrl = holder.gameInfo.getH5Game().getH5_game_url();
                manager.progress = 0;
                manager.packetPath = manager.getPacketPath(gameUrl);
                // Only a packet that is available but not yet downloaded is fetched; its click
                // report then comes from GameLoadCallback.finish with the first-launch flag true.
                // In every other case the click is reported right here with the flag false.
                if (manager.isPacketAvailable() && !manager.isPacketDownloaded()) {
                    manager.loadPacket(holder.gameInfo.getH5Game().getH5_game_url(), new GameLoadCallback(holder));
                } else {
                    StatsReporter.getInstance().setFirstLaunchFlag(false);
                    PlayReporter.SourceInfo reporterInfo = new PlayReporter.SourceInfo("hp_list",
                            holder.themeName, "v4", holder.position, holder.subPosition);
                    GameUtils.reportGameClick(holder.gameInfo, reporterInfo);
                }
            }
        }

        // app stats
        GameMainEvent event = new GameMainEvent();
        // The position and sub-position are later cast to short, so values outside the short range
        // wrap around in the event.
        String name = holder.gameInfo.getName();
        int position = holder.position;
        int subPosition = holder.subPosition;
        String gameType = GameMainEvent.joinList(holder.gameInfo.getTypeTagList());
        String themeName = holder.themeName;
        String tab = holder.cubeItem.tabId;
        event.setAction(2);
        event.setGameState(2);
        event.values.put("main_style", String.valueOf(3));
        event.putValue("gamename", name);
        event.setX((short) position);
        event.setY((short) subPosition);
        event.putValue("game_type", gameType);
        event.putValue("theme_name", themeName);
        event.values.put("theme_style", String.valueOf(0));
        event.values.put("page", String.valueOf(1));
        event.putValue("tab", tab);
        event.send();
        PlayReporter.Holder.INSTANCE
                .reportPlay(holder.gameInfo.getGameId(), "", holder.gameInfo.getTypeTagList(), "hp_list",
                holder.themeName, "v4", holder.position, holder.subPosition);
    }
}
