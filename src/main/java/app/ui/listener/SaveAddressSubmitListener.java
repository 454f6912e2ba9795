/*
 * Validates the prize shipping-address form and posts it. Phone, name, selected region and detail
 * address are checked in that order, and the first empty one chooses the toast text. When all are
 * present and the network is up, the fields are sent to the add-address endpoint and
 * SaveAddressCallback2 handles the reply. Otherwise a no-network toast is shown.
 */
package app.ui.listener;

import app.net.ApiClient;
import app.util.OutlineHelper;

import android.view.View;
import android.widget.Toast;

import com.android.youzhuan.activity.SaveAddressActivity;

import java.util.HashMap;

/**
 * 保存收货地址 - 提交按钮点击监听
 */
public class SaveAddressSubmitListener implements View.OnClickListener {
    public final SaveAddressActivity activity;

    public SaveAddressSubmitListener(SaveAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String message = "";
        if (OutlineHelper.isTextEqual(activity.phoneEdit, "")) {
            message = "请输入手机号";
        } else if (OutlineHelper.isTextEqual(activity.nameEdit, "")) {
            message = "请输入姓名";
        } else if (activity.addressText.getText().toString().equals("")) {
            message = "请选择地址";
        } else if (OutlineHelper.isTextEqual(activity.detailAddressEdit, "")) {
            message = "请输入详细地址";
        } else {
            if (ApiClient.isNetworkAvailable(activity)) {
                ApiClient client = ApiClient.getInstance();
                HashMap<String, String> params = OutlineHelper.newParamMap("sessionid", "");
                // 先写入 turnID，再用返回的新 builder 拼接手机号
                params.put("phone",
                        OutlineHelper.appendAndPut(new StringBuilder(), activity.turnId, "", params, "turnID")
                        .append(activity.phoneEdit.getText().toString()).append("").toString());
                params.put("name", "" + activity.nameEdit.getText().toString());
                // addr joins the region and the detail text with one space: region "A B" and
                // detail "No. 5" give "A B No. 5".
                params.put("addr", activity.addressText.getText().toString() + " " + activity.detailAddressEdit.getText().toString());
                client.post("20/turnPrize.php?act=addAddr", params, new SaveAddressCallback2(activity));
                // Returning skips the toast at the bottom once the request is handed off.
                return;
            }
            // Reached only when validation passed but the network check failed.
            message = "网络不可用！";
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
