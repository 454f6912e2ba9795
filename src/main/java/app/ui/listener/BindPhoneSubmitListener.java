/*
 * Handles the submit click on the phone screen and branches on the activity's mode string. In bind
 * mode with a third-party bind pending, it checks the phone field, then its length, then the SMS
 * code. If all pass and the network is up, it posts the number, code, device identifiers and the
 * stored WeChat code to the third-party bind endpoint, and BindPhoneLoginCallback takes the reply.
 * A failed check or a missing network shows a single toast. Plain bind mode and update mode both
 * go to activity.bindPhone(), and any other mode does nothing.
 */
package app.ui.listener;

import com.google.gson.Gson;
import app.net.ApiClient;
import app.util.OutlineHelper;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.device.identity.DeviceIds;
import com.android.youzhuan.activity.BindPhoneActivity;
import com.android.youzhuan.application.YouzhuanApplication;

import java.util.HashMap;

/**
 * 绑定/更新手机号 - 提交按钮点击监听
 */
public class BindPhoneSubmitListener implements View.OnClickListener {
    public final BindPhoneActivity activity;

    public BindPhoneSubmitListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // equals is called on mode itself, so mode must be non-null when the button is clicked.
        if (activity.mode.equals("bind")) {
            if (activity.isThirdPartyBind) {
                String message = "";
                if (OutlineHelper.isTextEqual(activity.phoneEdit, "")) {
                    message = "请输入手机号！";
                } else if (activity.phoneEdit.getText().toString().length() != 11) {
                    message = "请输入正确的手机号！";
                } else if (OutlineHelper.isTextEqual(activity.smsCodeEdit, "")) {
                    message = "请输入验证码！";
                } else {
                    if (ApiClient.isNetworkAvailable(activity)) {
                        ApiClient client = ApiClient.getInstance();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("mobile", activity.phoneEdit.getText().toString());
                        params.put("auth_code", activity.smsCodeEdit.getText().toString());
                        // appendAndPut 写入 device_tag / device_system 后返回新的 builder
                        StringBuilder builder = OutlineHelper.appendAndPut(new StringBuilder(), Build.BRAND, "", params, "device_tag")
                                .append("Android ");
                        // release is read once and used twice: it goes into the device_system
                        // chain and is sent again as apiVersion.
                        String release = Build.VERSION.RELEASE;
                        // The builder returned by the first appendAndPut, with "Android " added,
                        // is handed to the second call, and appSourceFrom is appended to what that
                        // call returns before the whole text becomes app_source_from.
                        params.put("app_source_from",
                                OutlineHelper.appendAndPut(builder, release, "", params, "device_system").append(YouzhuanApplication.appSourceFrom)
                                .append("").toString());
                        // The version sent is a fixed literal, not read from the installed
                        // package.
                        params.put("app_version", "1.0.3");
                        // Prefixing with "" turns each identifier into a string, so a null
                        // identifier is sent as the text "null" instead of as a null map value.
                        params.put("imei", "" + DeviceIds.getIMEI1(activity));
                        params.put("oaid", "" + DeviceIds.getOAID());
                        params.put("imei2", "" + DeviceIds.getIMEI2(activity));
                        params.put("meid", "" + DeviceIds.getMEID(activity));
                        params.put("androidId", "" + DeviceIds.getAndroidId(activity));
                        params.put("apiVersion", "" + release);
                        params.put("bindMode", "wechat");
                        params.put("code", activity.wechatCode);
                        params.put("device_info", new Gson().toJson(DeviceIds.getDeviceInfo(activity)));
                        params.put("inviter_id", "" + YouzhuanApplication.inviterId);
                        params.put("identification", YouzhuanApplication.identification);
                        // Returning here skips the toast below, and BindPhoneLoginCallback handles
                        // the server reply.
                        client.post("v2/account/third_bind_mobile", params, new BindPhoneLoginCallback(activity));
                        return;
                    }
                    // Reached only when the network check fails, so this replaces the still-empty
                    // message.
                    message = "网络不可用！";
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (!activity.mode.equals("update")) {
            return;
        }
        // Reached for bind mode with no third-party bind pending and for update mode, and both are
        // left to the activity's own bindPhone.
        activity.bindPhone();
    }
}
