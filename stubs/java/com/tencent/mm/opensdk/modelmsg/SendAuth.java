// Plain stand-in for the WeChat open SDK (com.tencent.mm.opensdk; not served here, not its code): only the members this app calls.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Sign-in with WeChat. */
public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        /** Permissions asked for, e.g. "snsapi_userinfo". */
        public String scope;
        /** Echoed back in the answer, to check it belongs to this request. */
        public String state;
    }
}
