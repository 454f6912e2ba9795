/*
 * Shows a withdrawal success screen built from four Intent string extras: type, account name,
 * amount and expected arrival time. The type label picks the header icon, and the time replaces
 * the layout's text only when it is non-empty. The back area, OK button and record link each get a
 * listener built with this activity. Once the views are ready,
 * WechatOfficialAccountChecker.checkBind runs with a WechatFollowDialogHandler for this activity.
 */
package com.android.youzhuan.activity;

import app.ui.listener.FinishActivityClickListener;
import app.ui.listener.SuccessCloseClickListener;
import app.ui.listener.TxSuccessToLogListener;
import app.ui.listener.WechatFollowDialogHandler;
import app.cyratra.utils.WechatOfficialAccountChecker;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zw.youpai.R;

public class MineTxSuccessActivity extends BaseActivity {

    public Button btn_ok;
    public ImageView iv_icon_head;
    public TextView tv_record;
    public TextView tv_name;
    public TextView tv_money;
    public RelativeLayout rl_back;
    public TextView tv_time;
    //支付类型
    public String txType = "";
    //支付账户
    public String txName = "";
    //支付金额
    public String txMoney = "";
    /**
     * Expected arrival time; when null or empty, tv_time keeps the text from the layout.
     */
    public String predictTime = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_success);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        tv_record = (TextView) findViewById(R.id.tv_record);
        iv_icon_head = (ImageView) findViewById(R.id.iv_icon_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_money = (TextView) findViewById(R.id.tv_money);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_time = (TextView) findViewById(R.id.tv_time);
        //接收传过来的值
        txType = getIntent().getStringExtra("txType");
        txName = getIntent().getStringExtra("txName");
        txMoney = getIntent().getStringExtra("txMoney");
        predictTime = getIntent().getStringExtra("predictTime");
        // Only exact matches of these two labels set an icon; any other type leaves the header
        // image from the layout.
        if (txType.equals("微信提现")) {
            iv_icon_head.setBackgroundResource(R.mipmap.tx_icon_wxhead);
        } else if (txType.equals("支付宝提现")) {
            iv_icon_head.setBackgroundResource(R.mipmap.tx_icon_zfbhead);
        }
        if (!TextUtils.isEmpty(predictTime)) {
            tv_time.setText(predictTime);
        }
        tv_name.setText(txName);
        // The unit is appended to the amount, e.g. "10" shows as "10元" and a null amount as
        // "null元".
        tv_money.setText(txMoney + "元");
        rl_back.setOnClickListener(new FinishActivityClickListener(MineTxSuccessActivity.this));
        btn_ok.setOnClickListener(new SuccessCloseClickListener(MineTxSuccessActivity.this));
        tv_record.setOnClickListener(new TxSuccessToLogListener(MineTxSuccessActivity.this));

        // Runs last, after every view and listener is set, passing a handler that holds this
        // activity.
        WechatOfficialAccountChecker.checkBind(new WechatFollowDialogHandler(this));
    }

    @Override
    public String getPageName() {
        // Fixed page identifier handed to BaseActivity.
        return "withdraw_success";
    }
}
