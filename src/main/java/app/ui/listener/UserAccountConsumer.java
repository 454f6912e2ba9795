/*
 * Fills the withdraw screen's payout-account area from a user-info response. A WeChat nickname
 * takes priority over an Alipay one. With neither, the area prompts the user to add payment info
 * and the withdraw view is refreshed. The chosen branch also writes totalBalance, which
 * WithdrawClickHandler later sends as cashType.
 */
package app.ui.listener;

import io.reactivex.functions.Consumer;

import android.text.TextUtils;
import android.view.View;

import app.data.model.SettingsResponse;

import com.android.youzhuan.activity.MineTxActivity;
import com.zw.youpai.R;

/** 账户数据刷新 */
public final class UserAccountConsumer implements Consumer {
    public final MineTxActivity activity;
    public UserAccountConsumer(MineTxActivity activity) { this.activity = activity; }
    @Override public final void accept(Object o) {
        MineTxActivity a = activity;
        SettingsResponse s = (SettingsResponse) o;
        // A response with no data or no info leaves the screen and the tmpText fields unchanged.
        if (s.getData() == null || s.getData().getInfo() == null) return;
        a.tmpText2 = s.getData().getInfo().getWxNick();
        a.tmpText1 = s.getData().getInfo().getAlipayNickName();
        if (!TextUtils.isEmpty(a.tmpText2)) {
            a.wxLayout.setVisibility(View.VISIBLE); a.zfbLayout.setVisibility(View.GONE);
            a.totalBalance = "4"; a.txIcon.setBackgroundResource(R.mipmap.tx_icon_wxhead);
            a.nameText.setText("(" + a.tmpText2 + ")");
            // WithdrawInfoConsumer fills tmpText3, tmpText4 and tmpText5 before it subscribes this
            // consumer, so they already hold the configured description for each case. For
            // example, an empty WeChat nickname with Alipay nickname "abc" takes the second
            // branch, sets totalBalance to "1" and shows "abc".
            a.descText.setText(a.tmpText3);
        } else if (!TextUtils.isEmpty(a.tmpText1)) {
            a.txIcon.setBackgroundResource(R.mipmap.tx_icon_zfbhead); a.totalBalance = "1";
            a.nameText.setText("" + a.tmpText1); a.descText.setText(a.tmpText4);
            a.wxLayout.setVisibility(View.GONE); a.zfbLayout.setVisibility(View.VISIBLE);
        } else {
            a.totalBalance = "0"; a.txIcon.setBackground(null);
            a.nameText.setText("添加收款信息"); a.descText.setText(a.tmpText5);
            a.wxLayout.setVisibility(View.VISIBLE); a.zfbLayout.setVisibility(View.GONE);
            a.refreshWithdraw();
        }
    }
}
