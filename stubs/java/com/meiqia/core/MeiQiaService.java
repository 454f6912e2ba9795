// Plain stand-in for the Meiqia customer-chat SDK (com.meiqia; not served here, not its code): only the members this app calls.
package com.meiqia.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat SDK's background service. There is no live chat connection here: the service binds
 * nothing and the "connected" flag stays false.
 */
public class MeiQiaService extends Service {
    /** Debug logging of the chat SDK. */
    public static boolean debugMode;
    /** Whether the live connection to the chat server is up; never true here. */
    public static boolean connected;

    /** Receives the messages the app hands to the service. */
    public final MessageHandler messageHandler = new MessageHandler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Keeps, in order, the messages handed over through handleMessage. */
    public static class MessageHandler {
        private final List<Object> messages = new ArrayList<>();

        public synchronized void handleMessage(Object message) {
            if (message != null) {
                messages.add(message);
            }
        }

        /** The messages received so far, oldest first. */
        public synchronized List<Object> getMessages() {
            return Collections.unmodifiableList(new ArrayList<>(messages));
        }
    }
}
