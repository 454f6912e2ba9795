/*
 * Forwards a category-list reply to a listener. A success is posted onto the session's main
 * handler and delivers only the "categories" array, while an error reaches the listener directly
 * on the calling thread.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import org.json.JSONObject;

public class CategoryListCallback implements MQHttpClient.JsonCallback {
    public final ChatManager session;
    public final ChatListeners.CategoryArrayListener listener;

    // Hands the "categories" array to the listener on the main thread
    public class CategoriesTask implements Runnable {
        private final JSONObject object;
        public CategoriesTask( JSONObject object) {
            this.object = object;
        }
        @Override
        public void run() {
            // optJSONArray gives null when the key is missing or is not an array, so the listener
            // may receive null.
            listener.onArrayReceived(object.optJSONArray("categories"));
        }
    }

    public CategoryListCallback( ChatManager api,
                                 ChatListeners.CategoryArrayListener listener) {
        this.session = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json) {
        session.mainHandler.post(new CategoriesTask(json));
    }

    @Override
    public void onError(int code, String error) {
        listener.onError(code, error);
    }
}
