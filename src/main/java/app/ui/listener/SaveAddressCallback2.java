/*
 * Shows the outcome of a save-address request in a custom dialog built on SaveAddressActivity. A
 * reply whose error equals 1 gets the success layout: it cannot be dismissed by touching outside,
 * and its close button both dismisses the dialog and finishes the activity. Any other value gets
 * the failure layout: it can be cancelled by an outside touch, and its close button only dismisses
 * it. Both dialogs show the server's msg text.
 */
package app.ui.listener;

import app.net.ApiClient;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.youzhuan.activity.SaveAddressActivity;
import com.zw.youpai.R;

import app.data.model.BaseResponse2;
import app.util.StringUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 保存地址回调
 */
public class SaveAddressCallback2 implements ApiClient.ApiCallback {
    public final SaveAddressActivity activity;

    public SaveAddressCallback2(SaveAddressActivity activity) {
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
        // A null parse result shows no dialog at all.
        BaseResponse2 baseResponse2 = StringUtils.parseResponse(response, BaseResponse2.class);
        if (baseResponse2 != null) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    if (baseResponse2.getError() == 1) {
                        // The close listeners read activity.dialog only when they are clicked, so
                        // they act on whichever dialog the activity holds at that moment.
                        activity.dialog = new AlertDialog.Builder(activity).create();
                        WindowManager.LayoutParams lp = activity.dialog.getWindow().getAttributes();
                        activity.dialog.getWindow().setAttributes(lp);
                        activity.dialog.show();
                        activity.dialog.setCanceledOnTouchOutside(false);

                        StringUtils.setupWindow(null, null, activity.dialog.getWindow());
                        // The content view is set after show(), and the text and close button are
                        // looked up in that layout, so both layouts must contain tv_des and
                        // iv_luck_colse.
                        activity.dialog.getWindow().setContentView(R.layout.dialog_saveaddr_success);

                        TextView  msg = activity.dialog.getWindow().findViewById(R.id.tv_des);
                        // Concatenating with an empty string turns the argument into a String, so
                        // a null msg shows the word null.
                        msg.setText(baseResponse2.getMsg() + "");
                        activity.dialog.getWindow().findViewById(R.id.iv_luck_colse).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.dialog.dismiss();
                                // Finishing after the dismissal leaves the address screen once the
                                // save has succeeded.
                                activity.finish();
                            }
                        });
                    } else {
                        activity.dialog = new AlertDialog.Builder(activity).create();
                        WindowManager.LayoutParams lp = activity.dialog.getWindow().getAttributes();
                        activity.dialog.getWindow().setAttributes(lp);
                        activity.dialog.show();
                        activity.dialog.setCanceledOnTouchOutside(true);

                        StringUtils.setupWindow(null, null, activity.dialog.getWindow());
                        activity.dialog.getWindow().setContentView(R.layout.dialog_saveaddr_fail);

                        TextView msg = (TextView) activity.dialog.getWindow().findViewById(R.id.tv_des);
                        msg.setText(baseResponse2.getMsg() + "");
                        activity.dialog.getWindow().findViewById(R.id.iv_luck_colse).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.dialog.dismiss();
                            }
                        });
                    }
                }
            });
        }
    }
}
