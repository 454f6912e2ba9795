/*
 * Keeps a list of the process's activities ordered by recency, with the top activity last. The
 * created and resumed callbacks move an activity to the tail, and the destroyed callback removes
 * it, so the list fills only once this object is registered as lifecycle callbacks.
 * addRunningActivities then reads the process's activity records by reflection to add activities
 * that existed before registration. It places them at the head, so activities already seen through
 * callbacks stay above them. Each method here that touches the list synchronizes on the single
 * instance.
 */
package app.util.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the app's live activities, the most recently resumed last.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The constructor is private, so this is the only instance and the only one to register.
     */
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Ordered oldest first and top last, and each activity appears at most once: moveToTop removes
     * before appending, and addRunningActivities skips activities already present.
     */
    public final LinkedList<Activity> activityList = new LinkedList<>();

    private ActivityTracker() {
    }

    /** The top activity, or null when none is live. */
    public synchronized Activity getTopActivity() {
        return activityList.isEmpty() ? null : activityList.getLast();
    }

    /**
     * remove does nothing when the activity is absent, so the same two steps both add new
     * activities and reorder known ones; e.g. [A, B] with A resumed becomes [B, A].
     */
    private synchronized void moveToTop(Activity activity) {
        activityList.remove(activity);
        activityList.addLast(activity);
    }

    /** The process's android.app.ActivityThread, read by reflection; null when it can't be read. */
    public Object getActivityThread() {
        try {
            // Any failure here, such as a missing class or method or an error while invoking,
            // lands in the catch and yields null, which callers treat as nothing to read.
            Class<?> type = Class.forName("android.app.ActivityThread");
            Method current = type.getMethod("currentActivityThread");
            current.setAccessible(true);
            return current.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Adds the activities that were running before this tracker was registered. */
    public synchronized void addRunningActivities() {
        Object thread = getActivityThread();
        if (thread == null) {
            return;
        }
        try {
            // setAccessible lets the field be read whatever its access modifier; failures end the
            // scan in the catch below.
            Field field = thread.getClass().getDeclaredField("mActivities");
            field.setAccessible(true);
            Object records = field.get(thread);
            // Only a Map is walked; any other value leaves the list as it was.
            if (!(records instanceof Map)) {
                return;
            }
            for (Object record : ((Map<?, ?>) records).values()) {
                // If a record lacks this field, the exception ends the whole loop, and activities
                // added before it stay in the list.
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Object activity = activityField.get(record);
                if (activity instanceof Activity && !activityList.contains(activity)
                        && !((Activity) activity).isFinishing()) {
                    // addFirst puts each one below everything tracked so far, and finishing
                    // activities are skipped.
                    activityList.addFirst((Activity) activity);
                }
            }
        } catch (Exception ignored) {
            // Not readable on this platform: only activities seen from now on are tracked.
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Creation and resume both bring the activity to the top; start, pause, stop and state
        // saving leave the order alone.
        moveToTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveToTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Dropping the activity lets getTopActivity fall back to the one tracked before it.
        activityList.remove(activity);
    }
}
