package app.webview.share;

import app.cyratra.utils.ImageCallback;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Tells the user how saving the page's QR code picture went.
 */
public final class ResultHolder implements ImageCallback.Callback {

    @Override
    public void onSuccess(String path) {
        ToastUtils.showShort("图片已保存到相册");
    }

    @Override
    public void onError() {
        ToastUtils.showShort("图片保存失败");
    }
}
