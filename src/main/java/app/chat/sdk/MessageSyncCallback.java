package app.chat.sdk;

import com.meiqia.core.MeiQiaService;

import java.util.List;

public class MessageSyncCallback implements ChatListeners.SortedMessagesListener {
    public final MeiQiaService service;

    public MessageSyncCallback( MeiQiaService service) {
        this.service = service;
    }

    @Override
    public void onMessagesLoaded(List<ChatModels.Message> messages) {
        // Hands each loaded message to the service in list order. Errors are dropped silently.
        for (ChatModels.Message msg : messages) {
            service.OooO0oo.OooO0O0(msg);
        }
    }

    @Override
    public void onError(int code, String error) {
    }
}
