/*
 * Handles the withdraw button once a binding check result arrives. A non-zero result opens the
 * WeChat bind prompt. Otherwise, unless the click came too fast, it checks the network and the
 * amount selection, then either sends the user to account security or posts a cash request. The
 * values it reads are set on the activity by WithdrawInfoConsumer and UserAccountConsumer.
 */
package app.ui.listener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import app.net.ApiClient;

import android.view.View;
import android.widget.Toast;

import app.device.identity.DeviceIds;
import app.ui.activitystack.ClickUtils;
import app.cyratra.utils.WechatBindChecker;

import com.android.youzhuan.activity.MineTxActivity;
import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.user.AccountSecurityActivity;

import java.util.HashMap;

/** 提现按钮点击 */
public final class WithdrawClickHandler implements Function1 {
    public final WithdrawClickListener holder;
    public final View view;
    public WithdrawClickHandler(WithdrawClickListener holder, View view) {
        this.holder = holder; this.view = view;
    }
    @Override public final Object invoke(Object o) {
        WithdrawClickListener h = holder;
        View v = view;
        Integer r = (Integer) o;
        if (r != null && r != 0) {
            WechatBindChecker.show(h.activity.getSupportFragmentManager());
        } else if (!ClickUtils.isFastClick(v.getId())) {
            MineTxActivity a = h.activity;
            String msg;
            if (!ApiClient.isNetworkAvailable(a)) msg = "网络不可用！";
            else if (a.uiReady) msg = "请选择正确的金额！";
            else if (a.checkedAmount != 0) {
                // selectedAmount holds the chkInfoNeed value from WithdrawInfoConsumer. A value of
                // 1 sends the user to finish real-name verification instead of posting.
                if (a.selectedAmount == 1) {
                    Toast.makeText(a, "请完成实名认证", 0).show();
                    a.startActivity(app.sync.util.CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(AccountSecurityActivity.class)));
                } else {
                    ApiClient api = ApiClient.getInstance();
                    HashMap map = new HashMap<>();
                    // Every value is concatenated into a String, so a null device id is sent as
                    // "null".
                    map.put("userID", YouzhuanApplication.userId + "");
                    map.put("applyMoney", a.checkedAmount + "");
                    map.put("cashType", a.totalBalance + "");
                    map.put("imei", DeviceIds.getIMEI1(a) + "");
                    map.put("oaid", "" + DeviceIds.getOAID());
                    map.put("imei2", "" + DeviceIds.getIMEI2(a));
                    map.put("meid", "" + DeviceIds.getMEID(a));
                    api.post("user.php?act=do_cash", map, new WithdrawResultCallback(a));
                }
                // Returning here skips the trailing toast.
                return null;
            }
            else msg = "请选择金额！";
            Toast.makeText(a, msg, 0).show();
        }
        return null;
    }
}
