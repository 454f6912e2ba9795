/*
 * Holds one shared scheduled executor with six core threads that do not time out.
 */
package app.game.misc;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class BackgroundExecutor {
    public static final ScheduledThreadPoolExecutor executor =
            new ScheduledThreadPoolExecutor(6);

    static {
        executor.allowCoreThreadTimeOut(false);
    }
}
