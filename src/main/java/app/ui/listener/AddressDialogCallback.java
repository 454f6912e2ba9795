/*
 * Handles the server reply for the prize-address dialog on LuckAwardActivity. A network failure
 * shows a short toast. A reply parsed into AdInfo builds a dialog on the UI thread: it fills a
 * rule list from getExEntityAbout() and wires a close button, an agree checkbox and an address
 * button. The dialog is kept in activity.dialog so the click handlers can dismiss it. The
 * activity's loading flag serves as the agreement state, so the address button opens
 * SaveAddressActivity only while that flag is true.
 */
package app.ui.listener;

import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.activity.LuckAwardActivity;
import com.android.youzhuan.activity.SaveAddressActivity;
import com.zw.youpai.R;

import java.io.IOException;

import app.net.ApiClient;
import app.data.model.AdInfo;
import app.ui.adapter.LuckCashRuleAdapter;
import okhttp3.Call;
import okhttp3.Response;

public class AddressDialogCallback implements ApiClient.ApiCallback{

    private final LuckAwardActivity activity;
    /**
     * Sent as the turnID extra; concatenating it with "" turns a null value into the text "null"
     * rather than a null extra.
     */
    private final String turnId;

    public AddressDialogCallback(LuckAwardActivity activity, String turnId) {
        this.activity = activity;
        this.turnId = turnId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Views and toasts must be touched on the main thread, so the toast is posted there with
        // runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "请求失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        // When parsing yields null, nothing is shown: no dialog and no error toast.
        AdInfo adInfo = (AdInfo) StringUtils.parseResponse(response, AdInfo.class);
        if(adInfo != null) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    // Each successful reply builds a fresh dialog and overwrites activity.dialog,
                    // the reference that the close and address handlers dismiss.
                    activity.dialog = new AlertDialog.Builder(activity).create();
                    Window window_address = activity.dialog.getWindow();
                    WindowManager.LayoutParams lp = window_address.getAttributes();
                    activity.dialog.getWindow().setAttributes(lp);
                    // show() runs before setContentView because showing an AlertDialog installs
                    // its default layout; setting the custom layout afterwards keeps it from being
                    // replaced.
                    activity.dialog.show();
                    activity.dialog.setCanceledOnTouchOutside(true);
                    Window window = activity.dialog.getWindow();
                    StringUtils.setupWindow(null, null, window);
                    activity.dialog.getWindow().setContentView(R.layout.dialog_luck_cash1);
                    LinearLayout iv_check = activity.dialog.getWindow().findViewById(R.id.ll_check);
                    ImageView mipmap_check = activity.dialog.getWindow().findViewById(R.id.iv_check);
                    TextView tv_address = activity.dialog.getWindow().findViewById(R.id.tv_address);
                    RecyclerView rv_cash_rule = activity.dialog.getWindow().findViewById(R.id.rv_cash_rule);
                    // The rule rows come straight from the reply's getExEntityAbout() list, laid
                    // out vertically in normal order.
                    rv_cash_rule.setAdapter(new LuckCashRuleAdapter(activity, adInfo.getExEntityAbout()));
                    rv_cash_rule.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                    View iv_luck_colse = activity.dialog.getWindow().findViewById(R.id.iv_luck_colse);
                    iv_luck_colse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.dialog.dismiss();
                        }
                    });
                    tv_address.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Here loading means the user has ticked the agreement; without it the
                            // toast asks them to read and agree to the physical-prize exchange
                            // notice.
                            if (activity.loading) {
                                Intent intent = new Intent();
                                intent.setClass(activity, SaveAddressActivity.class);
                                intent.putExtra("turnID", "" + turnId);
                                activity.startActivity(intent);
                                // The dialog is dismissed only after the address screen is
                                // started, so tapping when loading is false leaves it open.
                                activity.dialog.dismiss();
                            } else {
                                Toast.makeText(activity, "请先阅读并同意 实物奖励兑换须知", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // Each tap flips activity.loading and swaps the icon. The flag lives on the
                    // activity and outlasts this dialog, so the icon is set from the flag each
                    // time the dialog is built.
                    mipmap_check.setBackgroundResource(activity.loading ? R.mipmap.luck_agree_icon : R.mipmap.luck_disagree_icon);
                    iv_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v){
                            // Flips the shared flag and the icon together so they stay in step;
                            // e.g. true becomes false and shows the disagree icon.
                            if (activity.loading == true) {
                                activity.loading = false;
                                mipmap_check.setBackgroundResource(R.mipmap.luck_disagree_icon);
                            } else {
                                activity.loading = true;
                                mipmap_check.setBackgroundResource(R.mipmap.luck_agree_icon);
                            }
                        }
                    });
                }
            });
        }
    }
}
