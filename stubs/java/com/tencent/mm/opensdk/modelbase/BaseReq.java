// Plain stand-in for the WeChat open SDK (com.tencent.mm.opensdk; not served here, not its code): only the members this app calls.
package com.tencent.mm.opensdk.modelbase;

/** A request sent to WeChat; transaction lets the app match the answer to it. */
public abstract class BaseReq {
    public String transaction;
}
