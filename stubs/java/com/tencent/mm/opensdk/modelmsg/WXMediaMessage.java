// Plain stand-in for the WeChat open SDK (com.tencent.mm.opensdk; not served here, not its code): only the members this app calls.
package com.tencent.mm.opensdk.modelmsg;

/** A message to share: title, description, thumbnail bytes and the shared object. */
public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** What a message carries (a web page, an image, ...). */
    public interface IMediaObject {
    }
}
