/*
 * Sends a local image file straight to WeChat's own share screen with an explicit SEND intent,
 * after checking through the holder's IWXAPI that WeChat is installed. The scene picks the friend
 * screen or the timeline screen. The file path becomes a content URI or a file URI depending on
 * API level, and an optional caption is added as an extra.
 */
package app.share.wechat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.sync.util.CommonUtils;
import app.cyratra.utils.WxApiHolder;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

/**
 * 通过系统分享把图片发给微信好友或朋友圈。
 */
public final class WeChatImageSender implements ShareTarget {

    /**
     * imgPath is wrapped in a File with no existence check; sms is attached only when it is
     * non-null and non-empty.
     */
    public void shareImage(final Context ctx, final String imgPath, final String sms, final ShareScene scene) {
        IWXAPI wxApi = WxApiHolder.getWxApi();
        boolean isInstalled = wxApi.isWXAppInstalled();
        // When WeChat is missing, a toast is shown and the method returns before any intent is
        // built.
        if (!isInstalled) {
            CommonUtils.showToast("");
            return;
        }
        try {
            Intent intent = new Intent();
            // Only SceneFriend opens ShareImgUI; SceneTimeline, and a null scene too, fall through
            // to ShareToTimeLineUI.
            intent.setComponent((scene == ShareScene.SceneFriend) ?
                    new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI") :
                    new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");

            File file = new File(imgPath);
            Uri uriForFile = (Build.VERSION.SDK_INT >= 24) ?
                    FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file) :
                    Uri.fromFile(file);
            intent.putExtra("android.intent.extra.STREAM", uriForFile);

            boolean noDescription = sms == null || sms.length() == 0;
            if (!noDescription) {
                intent.putExtra("Kdescription", sms);
            }
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
