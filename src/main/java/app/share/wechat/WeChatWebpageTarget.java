/*
 * Glide target that builds a WeChat webpage message from the constructor's fields and sends it
 * through the shared IWXAPI once the thumbnail bitmap has loaded. Before the bitmap becomes
 * thumbData it is compressed toward a 32 KiB budget. Sending happens only in onResourceReady, so
 * nothing is sent if the image load never succeeds.
 */
package app.share.wechat;

import android.graphics.Bitmap;

import app.cyratra.utils.WxApiHolder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * 缩略图加载完成后，以网页消息分享到微信。
 */
public final class WeChatWebpageTarget extends SimpleTarget {
    public final String url;
    public final String title;
    public final String description;
    public final ShareScene scene;

    public WeChatWebpageTarget(String url, String title, String description, ShareScene scene) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.scene = scene;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource is cast without a check, so the Glide request must load a Bitmap; anything
        // else throws ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webPage;
        msg.title = title;
        msg.description = description;

        // 压缩缩略图：先按 PNG 输出，过大时改用 JPEG 逐步降低质量
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        int optionQuality = 100;
        // 32 * 1024 = 32768 bytes. JPEG qualities 100, 90, ..., 20 are tried in turn, and after
        // the quality-20 pass the counter reads 10 and the loop ends, so 20 is the lowest quality
        // used. A PNG already within the limit is kept as is. Example: a 50000-byte PNG followed
        // by a 30000-byte JPEG at quality 100 exits after one pass.
        while (bos.toByteArray().length > 32 * 1024 && optionQuality != 10) {
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, optionQuality, bos);
            optionQuality -= 10;
        }
        // If even quality 20 is over 32768 bytes, that oversized data is still set and sent.
        byte[] thumbData = bos.toByteArray();
        msg.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp gives each send a distinct transaction tag, unless two sends
        // fall in the same millisecond.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // SceneFriend maps to 0 and SceneTimeline to 1; a null scene throws NullPointerException
        // here, before sendReq.
        req.scene = scene.value;
        WxApiHolder.getWxApi().sendReq(req);
    }
}
