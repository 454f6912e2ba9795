/*
 * Network callback for MineUpPasswordActivity: a failed request toasts a failure message, and a
 * parsed UserDetail is handled on the UI thread. A code of 0 leads to checking the old and new
 * password fields and, if both are filled and the network is up, posting them to
 * v2/account/update_password with an AccountLoginCallback. Any other code reloads the captcha and
 * toasts the server message.
 */
package app.ui.listener;

import app.net.ApiClient;
import app.util.StringUtils;

import android.widget.Toast;

import app.data.model.UserDetail;

import com.android.youzhuan.activity.MineUpPasswordActivity;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class PasswordUpdateCallback implements ApiClient.ApiCallback {

  public final MineUpPasswordActivity activity;

  public PasswordUpdateCallback(MineUpPasswordActivity activity) {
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
    // When parseBody returns null nothing is shown and no request follows.
    UserDetail userDetail = (UserDetail)StringUtils.parseBody(response, UserDetail.class);
    if (userDetail != null) {
      // Views and toasts are touched only inside runOnUiThread.
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (userDetail.getCode() == 0) {
            // On success, check the input and send the password change
            String msg;
            if (StringUtils.isEmpty(activity.edt_oldpassword, "")) {
              msg = "请输入原密码！";
            } else if (StringUtils.isEmpty(activity.edt_newpassword, "")) {
              msg = "请输入新密码！";
            } else if (ApiClient.isNetworkAvailable(activity)) {
              ApiClient apiClient = ApiClient.getInstance();
              HashMap<String, String> map = new HashMap<>();
              map.put("password", activity.edt_oldpassword.getText().toString());
              map.put("new_password", activity.edt_newpassword.getText().toString());
              apiClient.post("v2/account/update_password", map, new AccountLoginCallback(activity));
              // Returning here skips the toast below, which runs only for the three failure
              // messages: empty old password, empty new password, no network.
              return;
            } else {
              msg = "网络不可用！";
            }
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
          } else {
            activity.loadCaptcha();
            Toast.makeText(activity, StringUtils.newStringBuilder("").append(userDetail.getMessage()).toString(), Toast.LENGTH_SHORT).show();
          }
        }
      });
    }
  }
}
