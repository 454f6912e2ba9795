/*
 * Stores the profile JSON just sent as the current session's client-info cache, so that
 * syncClientInfo can skip an identical profile later, then calls the success callback if one was
 * given. The session is read when the task runs, not when it was posted.
 */
package app.chat.sdk;

import app.chat.sdk.model.SessionInfo;
import app.chat.sdk.callback.SuccessCallback;
import app.chat.sdk.util.PreferenceHelper;

public class SaveInfoTask implements Runnable {
    public final InfoSyncCallback infoSyncCallback;

    public SaveInfoTask(InfoSyncCallback infoSyncCallback) {
        this.infoSyncCallback = infoSyncCallback;
    }

    @Override
    public void run() {
        PreferenceHelper prefHelper = infoSyncCallback.chatManager.prefHelper;
        SessionInfo session = ChatManager.currentSession;
        (prefHelper.editor = prefHelper.preferences.edit()).putString(prefHelper.keyFor(session, "mq_client_infos"), infoSyncCallback.infoJson);
        prefHelper.editor.apply();
        SuccessCallback callback = infoSyncCallback.callback;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
