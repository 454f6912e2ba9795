/*
 * Builds a share bundle from the application's share title and the fragment's invite text, URL and
 * image URL, then posts a QQ share runnable to the main thread; unlike the WeChat and moments
 * listeners it neither sets a share mode nor dismisses a dialog.
 */
package app.draw.popup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.youzhuan.application.YouzhuanApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * QQ邀请点击监听器
 * 处理QQ邀请按钮的点击事件
 */
public class InviteQqClickListener implements View.OnClickListener {
    public final InviteFragment fragment;
    
    public InviteQqClickListener(InviteFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(fragment.getContext(), "invite_qq");
        
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", YouzhuanApplication.shareTitle);
        bundle.putString("summary", fragment.recomText);
        bundle.putString("targetUrl", fragment.recomUrl);
        bundle.putString("imageUrl", fragment.friendImageUrl);
        // appName is stored explicitly as null rather than left out of the bundle.
        bundle.putString("appName", null);
        
        // Posting to the main looper runs the QQ share on the UI thread after this click returns.
        new Handler(Looper.getMainLooper()).post(new InviteQqShareRunnable(fragment, bundle));
    }
}
