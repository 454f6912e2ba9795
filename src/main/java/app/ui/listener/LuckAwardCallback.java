/*
 * Handles the HTTP reply to a prize lookup on the luck award screen. A network failure shows a
 * short toast; a parsed reply opens one of two dialogs on the UI thread, since OkHttp calls back
 * on a worker thread. Without a courier number the dialog shows only the description; with one it
 * also shows the courier name and number plus a button that copies the number to the clipboard.
 * Each dialog is stored in the activity's dialog field, replacing any earlier reference, and its
 * close icon dismisses it.
 */
package app.ui.listener;

import app.util.StringUtils;
import app.data.model.ExchangeInfo;
import app.net.ApiClient;
import app.main.core.utils.AppUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.youzhuan.activity.LuckAwardActivity;
import com.zw.youpai.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class LuckAwardCallback implements ApiClient.ApiCallback {
    public final LuckAwardActivity activity;

    public LuckAwardCallback(LuckAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Toast.makeText(activity, "请求失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        // When parsing yields null, no dialog or toast is shown for that reply.
        final ExchangeInfo info = (ExchangeInfo) StringUtils.parseResponse(response, ExchangeInfo.class);
        if (info != null) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public final void run() {
                    // Null and empty courier numbers both pick the description-only layout; for
                    // example exNo "" shows dialog_luck_seenum1 and returns before any courier
                    // views are looked up.
                    if (info.getExNo() == null || "".equals(info.getExNo())) {
                        activity.dialog = new AlertDialog.Builder(activity).create();
                        WindowManager.LayoutParams lp = activity.dialog.getWindow().getAttributes();
                        activity.dialog.getWindow().setAttributes(lp);
                        activity.dialog.show();
                        activity.dialog.setCanceledOnTouchOutside(true);
                        StringUtils.applyDialogStyle(null, null, activity.dialog.getWindow());
                        // show() comes before setContentView so the window already holds the
                        // dialog's own layout and the custom one replaces it.
                        activity.dialog.getWindow().setContentView(R.layout.dialog_luck_seenum1);
                        TextView tvDes = (TextView) activity.dialog.getWindow().findViewById(R.id.tv_des);
                        activity.dialog.getWindow().findViewById(R.id.iv_luck_colse).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.dialog.dismiss();
                            }
                        });
                        // Concatenating with "" turns a null description into the text "null"
                        // instead of throwing.
                        tvDes.setText("" + info.getDes());
                        return;
                    }
                    activity.dialog = new AlertDialog.Builder(activity).create();
                    WindowManager.LayoutParams lp = activity.dialog.getWindow().getAttributes();
                    activity.dialog.getWindow().setAttributes(lp);
                    activity.dialog.show();
                    activity.dialog.setCanceledOnTouchOutside(true);
                    StringUtils.applyDialogStyle(null, null, activity.dialog.getWindow());
                    activity.dialog.getWindow().setContentView(R.layout.dialog_luck_seenum2);
                    TextView tvDes = (TextView) activity.dialog.getWindow().findViewById(R.id.tv_des);
                    TextView tvCourier = (TextView) activity.dialog.getWindow().findViewById(R.id.tv_courier);
                    TextView tvCourierNum = (TextView) activity.dialog.getWindow().findViewById(R.id.tv_courier_num);
                    TextView tvCopy = (TextView) activity.dialog.getWindow().findViewById(R.id.tv_copy);
                    activity.dialog.getWindow().findViewById(R.id.iv_luck_colse).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.dialog.dismiss();
                        }
                    });
                    tvDes.setText("" + info.getDes());
                    // exNo is non-empty here, since the null and empty cases returned above.
                    tvCourierNum.setText("" + info.getExNo());
                    tvCourier.setText("" + info.getExName());
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ClipboardManager) activity.getSystemService("clipboard")).setText("" + info.getExNo());
                            AppUtils.showToast("复制完成", activity, 100);
                        }
                    });
                }
            });
        }
    }
}
