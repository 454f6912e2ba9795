/*
 * Handles the prize-notice reply for LuckAwardActivity. A failure shows a toast. A parsed
 * NoticeResponse with code 0 opens a dialog built on the UI thread, while any other code shows the
 * reply's message as a toast instead. The dialog shows a subject, title, heading, gift-code line,
 * optional image and rule list, and is stored in activity.dialog so its buttons can dismiss it.
 * Its copy button puts the code on the clipboard, and its action button opens
 * GameDetailsV3Activity for the notice's ad id.
 */
package app.ui.listener;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.activity.LuckAwardActivity;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.bumptech.glide.Glide;
import com.zw.youpai.R;

import java.io.IOException;

import app.net.ApiClient;
import app.util.StringUtils;
import app.sync.util.CommonUtils;
import app.data.model.NoticeResponse;
import app.ui.adapter.LuckCashRuleAdapter;
import okhttp3.Call;
import okhttp3.Response;

public class LuckCashCallback implements ApiClient.ApiCallback{

    private final LuckAwardActivity activity;

    public LuckCashCallback(LuckAwardActivity activity) {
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
        NoticeResponse notice = (NoticeResponse) StringUtils.parseResponse(response, NoticeResponse.class);
        // A reply that fails to parse yields null and produces no dialog and no toast.
        if(notice != null) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    if(notice.getCode() == 0) {
                        // Same build order as the address dialog: the new dialog replaces
                        // activity.dialog, and show() must precede setContentView so the custom
                        // layout is not overwritten by the default one.
                        activity.dialog = new AlertDialog.Builder(activity).create();
                        Window window_cash = activity.dialog.getWindow();
                        WindowManager.LayoutParams lp = window_cash.getAttributes();
                        activity.dialog.getWindow().setAttributes(lp);
                        activity.dialog.show();
                        activity.dialog.setCanceledOnTouchOutside(true);
                        Window window =  activity.dialog.getWindow();
                        StringUtils.setupWindow(null,null,window);
                        activity.dialog.getWindow().setContentView(R.layout.dialog_luck_cash2);
                        ImageView iv_pic = activity.dialog.getWindow().findViewById(R.id.iv_pic);
                        TextView tv_content1 = activity.dialog.getWindow().findViewById(R.id.tv_content1);
                        TextView tv_content2 = activity.dialog.getWindow().findViewById(R.id.tv_content2);
                        TextView tv_notice_title = activity.dialog.getWindow().findViewById(R.id.tv_notice_title);
                        TextView tv_toGame = activity.dialog.getWindow().findViewById(R.id.tv_toGame);
                        TextView tv_gift_code = activity.dialog.getWindow().findViewById(R.id.tv_gift_code);
                        TextView tv_copy = activity.dialog.getWindow().findViewById(R.id.tv_copy);
                        RecyclerView rv_cash_rule = activity.dialog.getWindow().findViewById(R.id.rv_cash_rule);
                        // Rule rows come from getNotice_list() in the reply's data, shown in a
                        // vertical list.
                        rv_cash_rule.setAdapter(new LuckCashRuleAdapter(activity, notice.getData().getNotice_list()));
                        rv_cash_rule.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        View iv_luck_colse = activity.dialog.getWindow().findViewById(R.id.iv_luck_colse);
                        iv_luck_colse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.dialog.dismiss();
                            }
                        });

                        // Prefixing "" makes a null field display as the text "null" rather than
                        // an empty view.
                        tv_content1.setText(""+notice.getData().getSubject());
                        tv_content2.setText(""+notice.getData().getTitle());
                        tv_notice_title.setText(""+notice.getData().getNotice_title());
                        // Joins name and code with a full-width colon; e.g. name "Code" and key
                        // "AB12" give "Code：AB12".
                        tv_gift_code.setText(notice.getData().getCdkey_name()+"："+notice.getData().getCdkey());
                        // Glide is called only for a non-null URL, so a missing image leaves
                        // iv_pic as the layout defines it.
                        if(notice.getData().getImage_url() != null) {
                            Glide.with(activity).load(notice.getData().getImage_url()).into(iv_pic);
                        }

                        // Hidden only when the target is null or empty and the ad id is 0 or less;
                        // e.g. target "" with id 5, or target "x" with id 0, keeps the button
                        // visible with btn_title.
                        if((notice.getData().getBtn_target() == null || notice.getData().getBtn_target().equals("")) && notice.getData().getBtn_ad_id() <= 0) {
                            tv_toGame.setVisibility(View.GONE);
                        } else {
                            tv_toGame.setText(notice.getData().getBtn_title());
                            tv_toGame.setVisibility(View.VISIBLE);
                        }
                        tv_toGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v){
                                // Only a positive ad id acts; it is converted to a string for
                                // launch, and the dialog closes once the details screen is
                                // started.
                                if(notice.getData().getBtn_ad_id() > 0) {
                                    GameDetailsV3Activity.launch(activity, notice.getData().getBtn_ad_id()+"");
                                    activity.dialog.dismiss();
                                }
                            }
                        });
                        tv_copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                                // Copies the bare code without its name; a null code is copied as
                                // the text "null".
                                cm.setText(""+notice.getData().getCdkey());
                                CommonUtils.showToast("复制完成", activity, 100);
                            }
                        });

                    } else {
                        // For a non-zero code no dialog is built, and the server message is shown
                        // as a toast.
                        Toast.makeText(activity, StringUtils.newBuilder("").append(notice.getMsg()).toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
