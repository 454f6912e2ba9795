// Plain stand-in for the JPush SDK (cn.jpush.android; not served here, not its code): only the members this app calls.
package cn.jpush.android.helper;

import android.content.Context;

/**
 * Reports a push task's progress code (e.g. a download step) to the push service. There is no push
 * service here: the report is only logged.
 */
public class TaskReporter {

    public static void report(String messageId, int code, Context context) {
        Logger.d("TaskReporter", "report messageId: " + messageId + ", code: " + code);
    }
}
