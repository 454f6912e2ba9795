/*
 * Each share builds an ACTION_SEND intent and hands it to start, which adds FLAG_ACTIVITY_NEW_TASK
 * for non-Activity contexts and turns a missing handler into a toast. shareText, share and
 * shareImage go through the system chooser. The other shares first check with isInstalled that the
 * target package exists, then set that package or an explicit component. Image shares rely on
 * imageIntent, which shows a toast and returns null when the context or the file is missing, and
 * callers then stop. No public method returns a result; failures show only as toasts.
 */
package com.app.core.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

import app.sync.util.CommonUtils;

/**
 * Shares text, links and images through the system share sheet, or straight to WeChat, QQ or
 * QZone when that app is installed.
 */
public final class ShareHelper {

    /**
     * Package names checked by isInstalled and used as the targets of direct shares.
     */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static final String QZONE_PACKAGE = "com.qzone";

    private ShareHelper() {
    }

    /** Shares plain text through the share sheet. */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Null text is sent as an empty string rather than as a null extra.
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
        startChooser(context, intent);
    }

    /** Shares a titled link: the title as subject, then the content and the link. */
    public static void share(Context context, String title, String content, String url, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title == null ? "" : title);
        // The title also leads the body: title A, null content and url u give A and u on two
        // lines.
        intent.putExtra(Intent.EXTRA_TEXT, joinLines(title, content, url));
        startChooser(context, intent);
    }

    /** Sends the invite link with its title and text to a QQ chat. */
    public static void shareInvite(Context context, String title, String content, String url, String picUrl) {
        // A null context is reported the same way as a missing app.
        if (context == null || !isInstalled(context, QQ_PACKAGE)) {
            CommonUtils.showToast("未安装QQ");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, joinLines(title, content, url));
        // Restricting the package sends the intent to that app without a chooser; if none of its
        // activities accepts it, start shows its toast.
        intent.setPackage(QQ_PACKAGE);
        start(context, intent);
    }

    /** Shares a saved image through the share sheet. */
    public static void shareImage(Context context, String imagePath) {
        Intent intent = imageIntent(context, imagePath);
        // A null intent means imageIntent has already shown its toast.
        if (intent != null) {
            startChooser(context, intent);
        }
    }

    /** Sends a saved image to a WeChat chat. */
    public static void shareToWechat(Context context, String imagePath) {
        sendImageTo(context, imagePath, WECHAT_PACKAGE,
                new ComponentName(WECHAT_PACKAGE, "com.tencent.mm.ui.tools.ShareImgUI"), "微信");
    }

    /** Posts a saved image to the WeChat timeline, with an optional description. */
    public static void shareToWechatTimeline(Context context, String imagePath, String description) {
        if (context == null || !isInstalled(context, WECHAT_PACKAGE)) {
            CommonUtils.showToast("未安装微信");
            return;
        }
        Intent intent = imageIntent(context, imagePath);
        if (intent == null) {
            return;
        }
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        if (!TextUtils.isEmpty(description)) {
            intent.putExtra("Kdescription", description);
        }
        start(context, intent);
    }

    /**
     * Form with a defaults mask, as written by callers that leave the description out: bit 4 set
     * means no description.
     */
    public static void shareToWechatTimeline(Context context, String imagePath, String description, int defaults) {
        // A defaults value of 4 or 5 drops the description; 0 or 3 keeps it.
        shareToWechatTimeline(context, imagePath, (defaults & 4) != 0 ? null : description);
    }

    /** Sends a saved image to a QQ chat. */
    public static void shareToQQ(Context context, String imagePath) {
        sendImageTo(context, imagePath, QQ_PACKAGE,
                new ComponentName(QQ_PACKAGE, "com.tencent.mobileqq.activity.JumpActivity"), "QQ");
    }

    /** Posts a saved image to QZone, through the QZone app or else QQ. */
    public static void shareToQZone(Context context, String imagePath) {
        // When QZone is missing or the context is null, this falls back to shareToQQ, which shows
        // its own toast if QQ is missing too.
        if (context != null && isInstalled(context, QZONE_PACKAGE)) {
            Intent intent = imageIntent(context, imagePath);
            if (intent != null) {
                intent.setPackage(QZONE_PACKAGE);
                start(context, intent);
            }
            // Returns even when imageIntent failed, so a missing file gets no QQ fallback.
            return;
        }
        shareToQQ(context, imagePath);
    }

    private static void sendImageTo(Context context, String imagePath, String packageName,
                                    ComponentName component, String appName) {
        // The install check comes before the file check, so a missing app is reported even when
        // the image is also missing.
        if (context == null || !isInstalled(context, packageName)) {
            CommonUtils.showToast("未安装" + appName);
            return;
        }
        Intent intent = imageIntent(context, imagePath);
        if (intent == null) {
            return;
        }
        intent.setComponent(component);
        start(context, intent);
    }

    private static Intent imageIntent(Context context, String imagePath) {
        // A null context, an empty path and a missing file all get the same toast.
        if (context == null || TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
            CommonUtils.showToast("分享图片不存在");
            return null;
        }
        File file = new File(imagePath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // From API 24 a content URI is built through the FileProvider whose authority is
                // the package name plus .fileprovider; getUriForFile throws
                // IllegalArgumentException for files outside its paths, and then a file URI is
                // used.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (IllegalArgumentException e) {
                uri = Uri.fromFile(file);
            }
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException when the package is absent, which maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String joinLines(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            // Null and empty parts are skipped, and a newline goes only between kept parts.
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    private static void startChooser(Context context, Intent intent) {
        // A null context returns without a toast, unlike the targeted shares.
        if (context == null) {
            return;
        }
        start(context, Intent.createChooser(intent, "分享到"));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // A missing handler becomes a toast instead of a crash.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonUtils.showToast("没有可分享的应用");
        }
    }
}
