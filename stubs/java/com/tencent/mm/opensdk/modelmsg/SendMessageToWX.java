// Plain stand-in for the WeChat open SDK (com.tencent.mm.opensdk; not served here, not its code): only the members this app calls.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Share a message to a chat or the timeline. */
public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        /** 0 = a chat, 1 = the timeline. */
        public int scene;
    }
}
