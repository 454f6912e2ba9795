/*
 * Switches the collection screen's WeChat and Alipay rows between bound and unbound states, based
 * on a fetched user profile. A null profile is ignored, and an error code other than 1 only shows
 * its message as a toast. Each account is judged on its own: a null or empty nickname means
 * unbound. Otherwise the nickname is shown, and the avatar, if present, is loaded circle-cropped
 * with Glide.
 */
package app.ui.listener;

import io.reactivex.functions.Consumer;

import android.view.View;
import android.widget.Toast;

import app.data.model.UserInfo;

import com.android.youzhuan.activity.MineCollectionActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/** 用户信息刷新 */
public final class CollectionInfoConsumer implements Consumer {
    public final MineCollectionActivity activity;
    public CollectionInfoConsumer(MineCollectionActivity activity) { this.activity = activity; }
    @Override public final void accept(Object o) {
        MineCollectionActivity a = activity;
        UserInfo u = (UserInfo) o;
        if (u == null) return;
        // Any error value other than 1 stops here, so no visibility is touched and the screen
        // keeps its previous state. The empty-string prefix turns a null message into the text
        // "null".
        if (u.getError() != 1) { Toast.makeText(a, "" + u.getMsg(), 0).show(); return; }
        if (u.getWxNick() == null || u.getWxNick().equals("")) {
            a.wechatBindText.setVisibility(View.VISIBLE); a.wechatUnbindText.setVisibility(View.GONE);
            a.wechatRebindText.setVisibility(View.GONE); a.noWechatBindText.setVisibility(View.VISIBLE);
            a.wechatBoundLayout.setVisibility(View.GONE);
        } else {
            a.wechatBindText.setVisibility(View.GONE); a.wechatUnbindText.setVisibility(View.VISIBLE);
            a.wechatRebindText.setVisibility(View.VISIBLE); a.noWechatBindText.setVisibility(View.GONE);
            a.wechatBoundLayout.setVisibility(View.VISIBLE);
            a.wxNickText.setText(u.getWxNick());
            // A null avatar URL leaves whatever image the view already holds, while an empty URL
            // is still passed to Glide.
            if (u.getHeadImg() != null) Glide.with(a.wechatImage).load(u.getHeadImg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(a.wechatImage);
        }
        // This runs whichever WeChat branch was taken, so one account can show as bound while the
        // other shows as unbound.
        if (u.getAlipayNickName() == null || u.getAlipayNickName().equals("")) {
            a.alipayBindText.setVisibility(View.VISIBLE); a.alipayUnbindText.setVisibility(View.GONE);
            a.alipayRebindText.setVisibility(View.GONE); a.noAlipayBindText.setVisibility(View.VISIBLE);
            a.alipayBoundLayout.setVisibility(View.GONE);
        } else {
            a.alipayBindText.setVisibility(View.GONE); a.alipayUnbindText.setVisibility(View.VISIBLE);
            a.alipayRebindText.setVisibility(View.VISIBLE); a.noAlipayBindText.setVisibility(View.GONE);
            a.alipayBoundLayout.setVisibility(View.VISIBLE);
            a.alipayAccountText.setText(u.getAlipayNickName());
            if (u.getAlipayHeadImgUrl() != null) Glide.with(a.alipayImage).load(u.getAlipayHeadImgUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(a.alipayImage);
        }
    }
}
