/*
 * Shares the page's data as a web page to a friend, with the share image as its thumbnail. The
 * share is skipped entirely when the link or image URL is empty. Otherwise the image is loaded
 * through Glide, centre-cropped to 200 by 200 pixels, and handed to a target that carries the
 * link, title and content. The share happens in that target once the bitmap arrives.
 */
package app.webview.share;

import android.text.TextUtils;

import app.share.wechat.ShareScene;
import app.share.wechat.WeChatWebpageTarget;

import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shares the page's pending share data to a WeChat friend as a web page, with the share image as its thumbnail.
 */
public final class WechatShareRunnable implements Runnable {
    public final WebViewActivity activity;
    public final boolean forceOpen;

    public WechatShareRunnable(WebViewActivity activity, boolean forceOpen) {
        this.activity = activity;
        this.forceOpen = forceOpen;
    }

    @Override
    public void run() {
        // Link and thumbnail are both required; a missing title is allowed and is replaced with
        // the app name below.
        if (TextUtils.isEmpty(activity.getShareUrl()) || TextUtils.isEmpty(activity.getShareImageUrl())) {
            return;
        }
        String title = TextUtils.isEmpty(activity.getShareTitle()) ? YouzhuanApplication.APP_NAME : activity.getShareTitle();
        // centerCrop with override(200, 200) keeps the thumbnail small and square whatever the
        // source size.
        Glide.with(activity).asBitmap()
                .load(activity.getShareImageUrl())
                .apply(new RequestOptions().centerCrop().override(200, 200))
                .into(new WeChatWebpageTarget(activity.getShareUrl(), title, activity.getShareContent(), ShareScene.SceneFriend));
    }
}
