/*
 * Keeps one shared list of listeners, reached through the holder's static instance. Register,
 * unregister and notifyListeners all lock the registry, so a call from another thread waits while
 * listeners are being notified.
 */
package app.listener;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听器容器
 */
public class ListenerRegistry {
    public interface Listener {
        /**
         * 通知事件
         */
        void onNotify();
    }

    public static final class ListenerRegistryHolder {
        public static final ListenerRegistry instance = new ListenerRegistry();
    }

    public List<Listener> listeners = new ArrayList<>();
    private ListenerRegistry() {}

    /**
     * 注册监听器
     */
    public synchronized void register(Listener listener) {
        // contains compares with equals, so registering an equal listener a second time is skipped
        // and it is notified only once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 通知监听器有事件发生
     */
    public synchronized void notifyListeners() {
        for(Listener listener : listeners) {
            if (listener != null) {
                listener.onNotify();
            }
        }
    }

    /**
     * 取消注册
     */
    public synchronized void unregister(Listener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
