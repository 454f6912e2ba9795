/*
 * Applies withdraw configuration to the withdraw screen, then chains a user-info request whose
 * result goes to UserAccountConsumer. Fields set here, such as selectedAmount, totalBalance inputs
 * and the tmpText descriptions, are read later by that consumer and by WithdrawClickHandler. Both
 * amount lists are pushed into their adapters before the follow-up request starts.
 */
package app.ui.listener;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import android.widget.Toast;

import app.data.model.SettingsResponse;
import app.data.model.WithdrawConfig;
import app.net.http.ApiErrorHandler;
import app.ui.activitystack.Logger2;

import com.android.youzhuan.activity.MineTxActivity;

/** 提现信息刷新 */
public final class WithdrawInfoConsumer implements Consumer {
    public final MineTxActivity activity;
    public WithdrawInfoConsumer(MineTxActivity activity) { this.activity = activity; }
    @Override public final void accept(Object o) {
        MineTxActivity a = activity;
        WithdrawConfig c = (WithdrawConfig) o;
        // An error other than 1 drops the response silently, and a missing phone binding only
        // shows a toast. In neither case is the user-info request started.
        if (c.getError() != 1) return;
        if (c.getBindCell() != 1) { Toast.makeText(a, "请绑定手机号后再来提现", 0).show(); return; }
        a.selectedAmount = c.getChkInfoNeed();
        a.withdrawTotal = c.getAppCpaAwardCount();
        a.balance = c.getUserG();
        a.tmpText3 = "" + c.getChooseWx();
        a.tmpText4 = "" + c.getChooseAli();
        a.tmpText5 = "" + c.getChooseNull();
        c.getWxFirst();
        a.pageIndex = c.getStartWxMoney();
        a.redPacketValue = c.getHongbaoRMB();
        a.minUsableAmount = c.getCashNeed();
        a.moneyText.setText("￥" + (c.getTixian() + a.redPacketValue));
        a.extraMoneyText.setText(a.balance);
        // An empty amount array from the server keeps the list the activity already had, so it
        // does not clear the current choices.
        if (c.getAliAmount().length > 0) a.zfbNumbers = c.getAliAmount();
        if (c.getWxAmount().length > 0) a.wxNumbers = c.getWxAmount();
        a.zfbAdapter.numbers = a.zfbNumbers; a.zfbAdapter.notifyDataSetChanged();
        Logger2.logInfo("wx_tx:" + a.wxNumbers.length + " " + a.wxNumbers.toString());
        // After this adapter update, the user-info request is tied to the activity's lifecycle
        // with RxLife and delivers on the main thread. Its errors go to ApiErrorHandler.
        a.wxAdapter.numbers = a.wxNumbers; a.wxAdapter.notifyDataSetChanged();
        ((com.rxjava.rxlife.ObservableLife) rxhttp.wrapper.param.RxHttp.get("/v2/user/info")
                .asClass(SettingsResponse.class).as(com.rxjava.rxlife.RxLife.asOnMain(a)))
                .subscribe(new UserAccountConsumer(a), ApiErrorHandler.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
