/*
 * Handles the server reply to a withdraw request from MineTxActivity. A network failure toasts a
 * failure message; a reply parsed into a WithdrawConfig is handled on the UI thread, where error 1
 * opens MineTxSuccessActivity with the method, account, amount and predicted time and closes the
 * form, and any other error toasts the server's msg.
 */
package app.ui.listener;

import app.net.ApiClient;
import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Toast;

import app.data.model.WithdrawConfig;

import com.android.youzhuan.activity.MineTxActivity;
import com.android.youzhuan.activity.MineTxSuccessActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class WithdrawResultCallback implements ApiClient.ApiCallback {

  public final MineTxActivity activity;

  public WithdrawResultCallback(MineTxActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(activity, "请求失败！", Toast.LENGTH_SHORT).show();
      }
    });
  }
  @Override
  public void onResponse(Call call, Response response) {
    // A null parse result ends handling with nothing shown.
    WithdrawConfig config = (WithdrawConfig)StringUtils.parseBody(response, WithdrawConfig.class);
    if (config != null) {
      activity.runOnUiThread(new Runnable() {
        @Override
        @SuppressLint("NewApi")
        public void run() {
          MineTxActivity activity2;
          String t;
          if (config.getError() == 1) {
            // wxAccount receives the method label and zfbAccount the account name: WeChat "4" uses
            // tmpText2, Alipay "1" tmpText1; any other totalBalance keeps their earlier values.
            if (activity.totalBalance.equals("4")) {
              activity2 = activity;
              activity2.wxAccount = "微信提现";
              t = activity2.tmpText2;
              activity2.zfbAccount = t;
            } else if (activity.totalBalance.equals("1")) {
              activity2 = activity;
              activity2.wxAccount = "支付宝提现";
              t = activity2.tmpText1;
              activity2.zfbAccount = t;
            }
            Intent intent = new Intent();
            intent.putExtra("txType", activity.wxAccount);
            intent.putExtra("txName", activity.zfbAccount);
            // checkedAmount is passed as text, for example 10 becomes "10".
            intent.putExtra("txMoney", "" + activity.checkedAmount);
            intent.putExtra("predictTime", config.getData());
            intent.setClass(activity, MineTxSuccessActivity.class);
            activity.startActivity(intent);
            // finish removes the withdraw form, so back from the success screen does not return to
            // it.
            activity.finish();
          } else {
            Toast.makeText(activity, StringUtils.newStringBuilder("").append(config.getMsg()).toString(), Toast.LENGTH_SHORT).show();
          }
        }
      });
    }
  }
}
