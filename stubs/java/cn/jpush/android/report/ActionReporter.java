// Plain stand-in for the JPush SDK (cn.jpush.android; not served here, not its code): only the members this app calls.
package cn.jpush.android.report;

import android.content.Context;

import cn.jpush.android.helper.Logger;

/** Reports a user or system action on a push message. There is no push service here: it is only logged. */
public class ActionReporter {

    public static void report(Context context, String action, String messageId) {
        Logger.d("ActionReporter", "report action: " + action + ", messageId: " + messageId);
    }
}
