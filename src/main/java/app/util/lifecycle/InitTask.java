package app.util.lifecycle;

/**
 * Run once when the application is set: lets the activity tracker pick up the activities that
 * were already running.
 */
public final class InitTask implements Runnable {

    @Override
    public void run() {
        ActivityTracker.INSTANCE.addRunningActivities();
    }
}
