package app.webview.share;

import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.app.core.utils.ShareHelper;

/**
 * Shares a saved image file on the platform picked in the web page's share dialog. Runs on the
 * main thread.
 */
public final class SharePlatformRunnable implements Runnable {
    public final WebViewActivity.Companion.SharePlatform platform;
    public final WebViewActivity activity;
    public final String imagePath;

    public SharePlatformRunnable(WebViewActivity.Companion.SharePlatform platform, WebViewActivity activity, String imagePath) {
        this.platform = platform;
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        if (activity.destroyed || imagePath == null) {
            return;
        }
        // The page hears onShareBack() when the user comes back from the other app.
        activity.setShareBackPending(true);
        switch (platform) {
            case QQ:
                ShareHelper.shareToQQ(activity, imagePath);
                break;
            case QQ_ZONE:
                ShareHelper.shareToQZone(activity, imagePath);
                break;
            default:
                ShareHelper.shareToWechat(activity, imagePath);
                break;
        }
    }
}
