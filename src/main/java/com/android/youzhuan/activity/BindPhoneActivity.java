package com.android.youzhuan.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zw.youpai.R;

import java.util.HashMap;

import app.net.ApiClient;
import app.storage.UserSession;
import app.ui.listener.BindPhoneCloseListener;
import app.ui.listener.BindPhoneLoginCallback;
import app.ui.listener.BindPhoneSubmitListener;
import app.ui.listener.CaptchaClickListener;
import app.ui.listener.SendSmsCodeListener;

/**
 * 绑定手机号. The "type" extra picks the mode: "bind" binds a phone to the account just signed in
 * (through WeChat when the "code" extra holds its auth code), "update" replaces the bound phone.
 * An SMS code is needed; the server may ask for a picture captcha first.
 */
public class BindPhoneActivity extends BaseActivity {

    public EditText phoneEdit;

    public EditText smsCodeEdit;

    /**
     * The picture captcha input
     */
    public EditText captchaEdit;

    /**
     * Same view as captchaEdit; cleared when a new captcha is shown
     */
    public EditText captchaInput;

    public View captchaLayout;

    public ImageView captchaImage;

    public TextView getCodeButton;

    /**
     * Key of the captcha shown, sent back with its answer
     */
    public String captchaKey = "";

    /**
     * "bind" or "update"
     */
    public String mode = "bind";

    /**
     * WeChat auth code of a third-party sign-in; empty otherwise
     */
    public String wechatCode = "";

    public boolean isThirdPartyBind;

    /**
     * Whether the session must be dropped when the user leaves without binding
     */
    public boolean needClearToken;

    /**
     * Set while the phone is not yet bound, cleared once the bind succeeds
     */
    public boolean bindInProgress = true;

    public int countdown;

    public Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        String type = getIntent().getStringExtra("type");
        mode = TextUtils.isEmpty(type) ? "bind" : type;
        String code = getIntent().getStringExtra("code");
        wechatCode = code == null ? "" : code;
        isThirdPartyBind = !TextUtils.isEmpty(wechatCode);
        needClearToken = getIntent().getBooleanExtra("needClearToken", false);

        phoneEdit = findViewById(R.id.edt_bind_phone);
        smsCodeEdit = findViewById(R.id.edt_bind_sms_code);
        captchaEdit = findViewById(R.id.edt_bind_captcha);
        captchaInput = captchaEdit;
        captchaLayout = findViewById(R.id.layout_bind_captcha);
        captchaImage = findViewById(R.id.iv_bind_captcha);
        getCodeButton = findViewById(R.id.tv_bind_get_code);
        TextView title = findViewById(R.id.tv_bind_title);
        title.setText("update".equals(mode) ? R.string.w6_change_phone : R.string.w6_bind_phone);
        View warning = findViewById(R.id.tv_bind_warning);
        warning.setVisibility(getIntent().getBooleanExtra("needShowWarning", false) ? View.VISIBLE : View.GONE);

        findViewById(R.id.iv_bind_close).setOnClickListener(new BindPhoneCloseListener(this));
        getCodeButton.setOnClickListener(new SendSmsCodeListener(this));
        captchaImage.setOnClickListener(new CaptchaClickListener(this));
        findViewById(R.id.btn_bind_submit).setOnClickListener(new BindPhoneSubmitListener(this));
    }

    @Override
    public String getPageName() {
        return "bindPhone";
    }

    /**
     * Binds the phone with its SMS code; the answer signs the user in with the bound account.
     */
    public void bindPhone() {
        String message;
        String phone = phoneEdit.getText().toString().trim();
        String smsCode = smsCodeEdit.getText().toString().trim();
        if (phone.isEmpty()) {
            message = "请输入手机号！";
        } else if (phone.length() != 11) {
            message = "请输入正确的手机号！";
        } else if (smsCode.isEmpty()) {
            message = "请输入验证码！";
        } else if (!ApiClient.isNetworkAvailable(this)) {
            message = "网络不可用！";
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("auth_code", smsCode);
            params.put("bindMode", mode);
            params.put("code", wechatCode);
            params.put("device_tag", Build.BRAND + "");
            params.put("device_system", "Android " + Build.VERSION.RELEASE);
            ApiClient.getInstance().post("v2/account/third_bind_mobile", params, new BindPhoneLoginCallback(this));
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        // Leaving a required bind unfinished signs the half-created session out again.
        if (needClearToken && bindInProgress && isFinishing()) {
            UserSession.clearAll();
        }
        super.onDestroy();
    }
}
