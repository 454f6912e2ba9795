/*
 * Click handler for the invite entrance image that opens the share result's home URL in the
 * fragment's context, but only when the result carries an image URL.
 */
package app.draw.popup;

import android.view.View;

import app.data.model.ShareResultData;
import app.sync.util.CommonUtils;

/**
 * 入口图片点击监听器
 * 有图片地址时打开入口的主页链接
 */
public final class InviteEntranceClickListener implements View.OnClickListener {
    public final InviteFragment fragment;
    public final ShareResultData shareResult;
    
    public InviteEntranceClickListener(InviteFragment fragment, ShareResultData shareResult) {
        this.fragment = fragment;
        this.shareResult = shareResult;
    }
    
    @Override
    public final void onClick(View view) {
        // A null image URL makes the click do nothing, even when a home URL is present.
        if (shareResult.getData().getImage_url() != null) {
            CommonUtils.openUrl(fragment.getContext(), shareResult.getData().getHome_url());
        }
    }
}
