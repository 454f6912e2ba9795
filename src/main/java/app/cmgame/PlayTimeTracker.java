/*
 * Measures active play time from touches. Each down or move event adds the uptime since the
 * previous event when the gap is under a minute. Once 5 seconds have built up, the pending report
 * on the main looper is cancelled and a new one is posted 10 seconds out with the latest total, so
 * it fires only after 10 seconds without a qualifying touch. The report sends a play-time event
 * and moves the game to the end of a saved last-played list of at most 6 games. startSession
 * resets the counters, and InstanceHolder supplies the shared instance.
 */
package app.cmgame;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.report.EventReporter;
import telsalia.TelsaLiaHelper;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.stats.GameUtils;
import app.game.misc.AdConfigHolder;
import com.google.gson.Gson;
import app.util.StringUtils;

import com.cmcm.cmgame.bean.PlayGameBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PlayTimeTracker
{
    public static final int      DEFAULT_FLAG = 0;
    /**
     * A gap of 60,000 ms or more counts as idle and is not added. The first touch after
     * startSession, with lastEventTime at 0, therefore only sets the baseline once the device has
     * been up over a minute.
     */
    public static final long     MAX_GAP_MS   = TimeUnit.MINUTES.toMillis(1L);
    /**
     * Uptime in milliseconds of the last counted touch; 0 means none since the last reset.
     */
    public              long     lastEventTime;
    public              long     playedMillis;
    public              String   gameName;
    public              String   gameId2;
    /**
     * Running total of seconds sent by the reports.
     */
    public              int      reportedSeconds;
    /**
     * The scheduled report; it is replaced each time the 5-second threshold has been reached.
     */
    public              Runnable pendingReport;
    public              Handler  handler;

    public PlayTimeTracker()
    {
        lastEventTime = 0;
        playedMillis = 0;
        gameId2 = "";
        gameName = "";
        handler = new Handler(Looper.getMainLooper());
        reportedSeconds = 0;
    }

    /**
     * Clears all counters so time from a previous game is not carried into the next one.
     */
    public synchronized void startSession(String gameId1, String gameName)
    {
        String logTxt = StringUtils.newBuilder("start play ").append(gameName).toString();
        BaseLogger.defaultInstance.info("gamesdk_playstat", logTxt);
        gameId2 = gameId1;
        this.gameName = gameName;
        playedMillis = 0L;
        lastEventTime = 0L;
        reportedSeconds = 0;
    }

    /**
     * Called from the synchronized onTouchEvent, while the posted report runs later on the main
     * thread.
     */
    public final void reportPlayTime()
    {
        // Without a game name nothing is counted.
        if (TextUtils.isEmpty(gameName)) {
            final String compositeCounter = StringUtils.newBuilder("missed info ").append(gameName).toString();
            BaseLogger.defaultInstance.error("gamesdk_playstat", compositeCounter);
        } else {
            final long now = SystemClock.uptimeMillis();
            final long delta = now - lastEventTime;
            // For example, touches at 1,000 and 1,800 add 800 ms. A next touch at 70,000 adds
            // nothing, because the gap is 68,200, but it moves the baseline.
            if (delta < PlayTimeTracker.MAX_GAP_MS) {
                playedMillis += delta;
            }
            lastEventTime = now;
            if (playedMillis < 5000L) {
                return;
            }
            handler.removeCallbacks(pendingReport);
            // The PlaySession constructor stores its first argument as gameVersion, so
            // session.gameVersion holds gameId2 and session.gameId holds gameName. For example,
            // 12,345 ms becomes 12 seconds.
            final PlaySession session = new PlaySession(gameId2, gameName, (int)(playedMillis / 1000L));
            pendingReport = new Runnable() {
                @Override
                public void run() {
                    // Counters are reset only if the tracker is still on the game this session
                    // describes. If startSession has moved on, the newer counts are kept.
                    if (TextUtils.equals(gameName, session.gameId)) {
                        lastEventTime = 0L;
                        playedMillis = 0L;
                        pendingReport = null;
                    }
                    final ContentValues params = new ContentValues();
                    final boolean isEmpty0 = TextUtils.isEmpty((CharSequence)"");
                    String s = "";
                    String replace;
                    if (isEmpty0) {
                        replace = "";
                    }
                    else {
                        replace = "".replace("&", "_");
                    }
                    params.put("sdk_ver", replace);
                    // Ampersands in game_ver and game_name are replaced by underscores before
                    // reporting.
                    String s2 = GameUtils.resolveGameVersion(session.gameVersion);
                    if (s2 != null) {
                        if (!TextUtils.isEmpty((CharSequence)s2)) {
                            s2 = s2.replace("&", "_");
                        }
                        params.put("game_ver", s2);
                    }
                    String gameId = session.gameId;
                    if (gameId != null) {
                        if (!TextUtils.isEmpty((CharSequence)gameId)) {
                            s = gameId.replace("&", "_");
                        }
                        params.put("game_name", s);
                    }
                    params.put("game_time", String.valueOf(session.playSeconds));
                    if (!TextUtils.isEmpty((CharSequence)"gamemoneysdk_gameplaytime")) {
                        params.size();
                    }
                    EventReporter.debug = true;
                    EventReporter.report("gamemoneysdk_gameplaytime", params, true);
                    final PlaySession cur = session;
                    final String gameId2 = cur.gameId;
                    final int playSeconds = cur.playSeconds;
                    if (gameId2 != null && playSeconds >= 5) {
                        // Removes any earlier entry for this game and appends a new one stamped
                        // now, so the list runs oldest first. With 6 games stored, a new game
                        // makes 7, and the oldest at index 0 is dropped.
                        final List<PlayGameBean> list = TelsaLiaHelper.getLastPlayGames(6);
                        if (list != null) {
                            int k = 0;
                            PlayGameBean item;
                            if (!list.isEmpty()) {
                                int l = 0;
                                while (true) {
                                    k = l;
                                    if (l >= list.size()) {
                                        k = -1;
                                        break;
                                    }
                                    if (TextUtils.equals((CharSequence)list.get(l).getGameId(), (CharSequence)gameId2)) {
                                        break;
                                    }
                                    ++l;
                                }
                                if (k != -1) {
                                    list.remove(k);
                                }
                                item = new PlayGameBean();
                            }
                            else {
                                item = new PlayGameBean();
                            }
                            item.setGameId(gameId2);
                            item.setLastPlayTime(System.currentTimeMillis());
                            list.add(item);
                            if (list.size() > 6) {
                                list.remove(0);
                            }
                            if (list.size() > 0) {
                                // Saves the list as JSON and sends a local broadcast so listeners
                                // can reload it.
                                GameUtils.putString("LASTPLAY_GAMELIST", new Gson().toJson(list));
                                if (AdConfigHolder.getContext() != null) {
                                    LocalBroadcastManager.getInstance(AdConfigHolder.getContext()).sendBroadcast(new Intent("cmgamesdk_notifychange"));
                                }
                                for (final PlayGameBean o2 : list) {
                                    final String compositeCounter2 = StringUtils.newBuilder("gameId: ").append(o2.getGameId()).toString();
                                    BaseLogger.defaultInstance.debug("gamesdk_GameData", compositeCounter2);
                                }
                            }
                        }
                    }
                    reportedSeconds += session.playSeconds;
                }
            };
            handler.postDelayed(pendingReport, 10000L);
        }
    }

    /**
     * Action 0 is MotionEvent.ACTION_DOWN and 2 is ACTION_MOVE; other actions such as up are not
     * counted.
     */
    public synchronized void onTouchEvent(MotionEvent ev)
    {
        final int action = ev.getAction();
        if (action == 0 || action == 2) {
            reportPlayTime();
        }
    }

    public static final class InstanceHolder
    {
        public static final PlayTimeTracker INSTANCE = new PlayTimeTracker();
    }

    /**
     * An inner class that snapshots one report's values, so later touches cannot change what a
     * pending report sends.
     */
    public class PlaySession
    {
        public String gameId;
        public int playSeconds;
        public String gameVersion;

        public PlaySession(String s, String gameId, int play_time) {
            gameVersion = s;
            this.gameId = gameId;
            playSeconds = play_time;
        }
    }
}
