// Plain stand-in for the WeChat open SDK (com.tencent.mm.opensdk; not served here, not its code): only the members this app calls.
package com.tencent.mm.opensdk.modelmsg;

/** A shared web page. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
