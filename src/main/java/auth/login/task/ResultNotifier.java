/*
 * Passes a stored result code and message to the session's listener, if one is set, at most once
 * per listener.
 */
package auth.login.task;

import auth.login.callback.ResultListener;

public class ResultNotifier implements Runnable {
    public final AuthSession session;
    public final int resultCode;
    public final String resultMessage;

    public ResultNotifier(AuthSession session, int resultCode, String resultMessage) {
        this.session = session;
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
    }

    @Override
    public void run() {
        // Deliver the result once, then drop the listener
        ResultListener listener = session.listener;
        if (listener != null) {
            listener.onResult(resultCode, resultMessage);
            // Clearing it means a later notifier run finds null and delivers nothing.
            session.listener = null;
        }
    }
}
