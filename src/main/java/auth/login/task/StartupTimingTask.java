/*
 * Clears the stored uuid, resets the shared retry counter to zero, raises the priority of the
 * running thread and reports startup timing for this task's sequence number.
 */
package auth.login.task;

import auth.core.SdkConfig;
import auth.core.util.OaidStorage;
import app.fenronia.core.OperatorReporter;

import android.os.Process;
import android.os.SystemClock;

public class StartupTimingTask implements Runnable {
    public final AuthSession session;
    public final int sequence;

    public StartupTimingTask(AuthSession session, int sequence) {
        this.session = session;
        this.sequence = sequence;
    }

    @Override
    public void run() {
        OaidStorage.put(session.prefs, "uuid", "");
        SdkConfig.retryAttempts.set(0);
        // Affects whichever thread runs this task; -20 is Android's most urgent priority value.
        Process.setThreadPriority( -20 );
        // Passes uptime and wall-clock time, both read at this moment.
        OperatorReporter.getInstance().recordStartup( sequence, SystemClock.uptimeMillis(), System.currentTimeMillis() );
    }
}
