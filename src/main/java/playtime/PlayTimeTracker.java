/*
 * Tracks how long a user actively plays a game and broadcasts state changes within the app:
 * recordStart sends a start, recordTouch accumulates time between touches and sends an update once
 * more than ten seconds of counted play pass since the last one, and recordExit sends an exit with
 * the total before clearing all fields. All state lives in the single instance reached through
 * SingletonHolder, so calls for different games share one counter unless recordExit runs between
 * them.
 */
package playtime;

import app.game.misc.MiniGameState;
import app.gamedata.cache.GameInfoCache;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.concurrent.TimeUnit;

public class PlayTimeTracker {

    /**
     * Gaps of one minute or more between touches count as idle and are dropped.
     */
    public static final long MAX_GAP_MS = TimeUnit.MINUTES.toMillis(1);
    public static final long REPORT_INTERVAL_MS = TimeUnit.SECONDS.toMillis(10);

    public static final int DEFAULT_STATE = 0;

    public String state = "";
    /**
     * All three counters are in milliseconds and go back to 0 in recordExit.
     */
    public long lastReportedTime = DEFAULT_STATE;
    public long lastEventTime = DEFAULT_STATE;
    public long playTime = DEFAULT_STATE;

    private PlayTimeTracker() {}

    public static final class SingletonHolder {
        /**
         * Built when SingletonHolder is first accessed, through the JVM's lazy class
         * initialization.
         */
        public static final PlayTimeTracker INSTANCE = new PlayTimeTracker();
    }

    public void recordStart(String gameId, String launchFrom) {
        state = "start";
        reportState(gameId, launchFrom);
    }

    public void recordTouch(MotionEvent motionEvent, String gameId, String launchFrom) {
        // Only down and move count; up, cancel and other actions leave the counters unchanged.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                long eventTime = System.currentTimeMillis(); // walls clock time
                long duration = eventTime - lastEventTime;
                // After a reset lastEventTime is 0, so the first touch's gap equals the whole
                // clock value and is not added; touches 200 ms apart add 200.
                if (duration < MAX_GAP_MS) {
                    playTime += duration;
                }
                lastEventTime = eventTime;

                // With lastReportedTime 0 and playTime at 10,200 ms, diff exceeds 10,000 and an
                // update is sent, after which the next one needs playTime above 20,200.
                long diff = playTime - lastReportedTime;
                if (diff > REPORT_INTERVAL_MS) {
                    lastReportedTime = playTime;
                    state = "update";
                    reportState(gameId, launchFrom);
                }
                break;
            }
        }
    }

    public void recordExit(String gameId, String launchFrom) {
        state = "exit";
        // The report runs before the reset so the exit carries the accumulated play time.
        reportState(gameId, launchFrom);
        state = "";
        lastReportedTime = DEFAULT_STATE;
        lastEventTime = DEFAULT_STATE;
        playTime = DEFAULT_STATE;
    }

    public final void reportState(String gameId, String launchFrom) {
        // Any source other than "shortcut", including null, is reported as "default".
        if (!TextUtils.equals("shortcut", launchFrom)) {
            launchFrom = "default";
        }
        GameInfo gameInfo = GameInfoCache.findGameInfo(gameId);
        Intent intent = null;
        // Games missing from GameInfoCache produce no broadcast at all.
        if (gameInfo != null) {
            intent = new Intent("cmgamesdk_game_state");
            intent.putExtra("game_id", gameInfo.getGameId());
            intent.putExtra("game_name", gameInfo.getName());
            intent.putExtra("game_type", gameInfo.getType());
            intent.putExtra("game_state", state);
            intent.putExtra("play_time", playTime);
            intent.putExtra("launch_from", launchFrom);
        }
        if (intent != null) {
            // LocalBroadcastManager delivers only inside this app, to receivers registered for the
            // action cmgamesdk_game_state.
            LocalBroadcastManager.getInstance(MiniGameState.getAppContext()).sendBroadcast(intent);
        }
    }
}
