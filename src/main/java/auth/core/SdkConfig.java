/*
 * Static, mutable settings and flags shared across the SDK, with no instances. AuthManager.initSdk
 * resets state and uses initRunning as a run-once guard, and setDebug writes debugEnabled.
 */
package auth.core;

import auth.login.callback.AuthListenerBase;
import auth.login.callback.StatusCallback;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SdkConfig {
    public static String accountInitUrlV3 = "https://auth.example//flash/accountInit/v3";
    public static String accountInitUrlV4 ="https://auth.example//flash/accountInit/v4";
    public static boolean debugEnabled = false;
    public static int logLevel = 0;
    /**
     * Every timestamp field here is captured when SdkConfig is first loaded, not when init runs.
     * startTimeMillis and initTimeMillis use wall-clock time; the others use uptime, which stops
     * during deep sleep.
     */
    public static long startTimeMillis = System.currentTimeMillis();
    public static boolean enableFlag = true;
    public static int maxRetry = 4;
    /** The phone-info timeout in seconds; while it stays 4 the server's value is stored instead. */
    public static int phoneInfoTimeOut = 4;
    public static long initTimeMillis = System.currentTimeMillis();
    public static volatile long uptimeStart = SystemClock.uptimeMillis();
    public static long lastUptime = SystemClock.uptimeMillis();
    public static long lastWallTime = System.currentTimeMillis();
    public static long uptimeMark = SystemClock.uptimeMillis();
    /**
     * Despite its name, elapsedMark is seeded from uptimeMillis, the same source as uptimeMark.
     */
    public static long elapsedMark = SystemClock.uptimeMillis();
    public static AuthListenerBase eventListener;
    public static StatusCallback clickListener;
    public static int state = 0;
    public static boolean finished = false;
    public static AtomicBoolean firstRun = new AtomicBoolean(true);
    public static AtomicBoolean busy = new AtomicBoolean(false);
    public static AtomicBoolean pending = new AtomicBoolean(false);
    public static AtomicBoolean loaded = new AtomicBoolean(false);
    public static AtomicBoolean reported = new AtomicBoolean(false);
    /**
     * Set true by the first initSdk call that schedules startup work; AuthManager.initSdk checks
     * it with getAndSet.
     */
    public static AtomicBoolean initRunning = new AtomicBoolean(false);
    public static AtomicInteger retryAttempts = new AtomicInteger(0);

}
