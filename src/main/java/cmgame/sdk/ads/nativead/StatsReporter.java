/*
 * Process-wide collector for H5 game-load statistics built around one GameTimeEvent. setGameInfo
 * and the flag setters fill its fields, and reportScene adds the scene, its predecessor, elapsed
 * time and network speed, then sends it. Values stay in the event between sends, so fields set
 * once go out with every later report. Each scene name is reported at most once per instance.
 */
package cmgame.sdk.ads.nativead;

import android.net.TrafficStats;

import androidx.collection.ArraySet;

import app.game.misc.AdConfigHolder;
import app.stats.GameTimeEvent;
import app.stats.GameUtils;

public class StatsReporter {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile StatsReporter instance;
    public long startRxKb;
    public long startTimeMillis;
    public String lastScene;
    /**
     * Starts at 0; setGameInfo reads it for the oid and reportScene reads it for spantime.
     */
    public long launchTime = 0L;
    public ArraySet<String> visitedScenes = new ArraySet<>();
    public GameTimeEvent reporter = new GameTimeEvent();

    public void setGameInfo(String gameName, String gameVersion, String gameUrl, boolean x5Enabled) {
        String oid = AdConfigHolder.getAppId() + "_" + launchTime;
        reporter.putValue("oid", oid);
        reporter.putValue("game_url", gameUrl);
        reporter.putValue("game_ver", gameVersion);
        reporter.putValue("gamename", gameName);
        // The network type is narrowed to a byte before being turned into text.
        reporter.values.put("network", String.valueOf((byte) GameUtils.getNetworkType(AdConfigHolder.getContext())));
        setX5Flag(x5Enabled);
    }

    public void reportScene(String scene) {
        int netSpeed;
        // A scene name already seen returns at once, so nothing is sent for it.
        if (visitedScenes.contains(scene)) {
            return;
        }
        visitedScenes.add(scene);
        reporter.putValue("scene", scene);
        final String initScene = "start";

        int currentTimeMillis;
        // "start" gets an empty previous scene and a span of 0. Any other scene gets lastScene,
        // which is null before the first scene, and the milliseconds since launchTime truncated to
        // int.
        if (initScene.equals(scene)) {
            reporter.putValue("prev_scene", "");
            reporter.values.put("spantime", String.valueOf(0));
        } else {
            reporter.putValue("prev_scene", lastScene);
            reporter.values.put("spantime", String.valueOf((int) (System.currentTimeMillis() - launchTime)));
        }
        // Traffic baseline is taken at the first scenes; later scenes report KB/s since then
        if ("init_webview".equals(scene) || initScene.equals(scene)) {
            startRxKb = getTotalRxKb();
            startTimeMillis = System.currentTimeMillis();
            netSpeed = 0;
        } else {
            currentTimeMillis = (int) (System.currentTimeMillis() - startTimeMillis);
            // A zero interval is raised to 1 ms so the division below cannot divide by zero.
            if (currentTimeMillis == 0) {
                currentTimeMillis = 1;
            }
            // The int cast applies only to the KB difference, and the rest is integer arithmetic.
            // For example, 500 KB over 2000 ms gives 500 * 1000 / 2000 = 250 KB per second.
            netSpeed = (int) (getTotalRxKb() - startRxKb) * 1000 / currentTimeMillis;
        }
        reporter.values.put("net_speed", String.valueOf(netSpeed));
        lastScene = scene;
        reporter.putValue("extra1", "");
        reporter.putValue("extra2", "");
        reporter.send();
    }

    public void setX5Flag(boolean enabled) {
        int flag;
        if (enabled) {
            // The x5 field is 2 when enabled and 1 when not.
            flag = 2;
        } else {
            flag = 1;
        }
        reporter.values.put("x5", String.valueOf(flag));
    }

    public void setFirstLaunchFlag(boolean isFirstLaunch) {
        int flag;
        // The is_1st field is 1 for a first launch and 2 otherwise.
        if (isFirstLaunch) {
            flag = 1;
        } else {
            flag = 2;
        }
        reporter.values.put("is_1st", String.valueOf(flag));
    }


    public static StatsReporter getInstance() {
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter();
                }
            }
        }
        return instance;
    }

    public long getTotalRxKb() {
        if (AdConfigHolder.getApplication() == null) {
            return 0;
        }
        // Returns 0 when there is no application or when per-uid receive counts are unsupported.
        // Otherwise it returns the device-wide received bytes, divided by 1024 with integer
        // division.
        return TrafficStats.getUidRxBytes(AdConfigHolder.getApplication().getApplicationInfo().uid) != TrafficStats.UNSUPPORTED ? (TrafficStats.getTotalRxBytes() / 1024 ) : 0;
    }
}
