package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.common.view.CountDownButton;

import java.util.HashMap;
import java.util.Map;

import app.cmgame.ApiUrls;
import app.game.misc.HttpClient;
import cmgame.sdk.ads.nativead.LoginErrorToast;
import cmgame.sdk.ads.nativead.LoginFormTask;
import cmgame.sdk.ads.nativead.LoginPhoneCallback;
import cmgame.sdk.ads.nativead.PhoneBindCallback;
import cmgame.sdk.ads.nativead.VerifyCodeCallback;

/**
 * Logs the game account in with a phone number and an SMS code, or binds the number to the
 * current (guest) account when the number is not registered yet.
 */
public class PhoneLoginActivity extends Activity {
    public static final String EXTRA_FROM = "ext_from";
    private static final int COUNT_DOWN_SECONDS = 60;

    public View loginLayout;
    public View loadingLayout;
    public View successLayout;
    public TextView successText;
    public EditText phoneInput;
    public EditText codeInput;
    public CountDownButton verifyCodeButton;
    public View submitButton;

    /** Whether each phone number asked for a code is registered (1) or not. */
    public final Map<String, Integer> registerStatus = new HashMap<>();
    public int from;

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_phone_login);
        from = getIntent().getIntExtra(EXTRA_FROM, 0);
        loginLayout = findViewById(R.id.cmgame_sdk_login_layout);
        loadingLayout = findViewById(R.id.cmgame_sdk_loading_layout);
        successLayout = findViewById(R.id.cmgame_sdk_success_layout);
        successText = findViewById(R.id.cmgame_sdk_success_text);
        phoneInput = findViewById(R.id.cmgame_sdk_phone_input);
        codeInput = findViewById(R.id.cmgame_sdk_code_input);
        verifyCodeButton = findViewById(R.id.cmgame_sdk_verify_code_button);
        submitButton = findViewById(R.id.cmgame_sdk_submit_button);

        findViewById(R.id.cmgame_sdk_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        verifyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerifyCode();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        findViewById(R.id.cmgame_sdk_success_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private String phone() {
        return phoneInput.getText().toString().trim();
    }

    /** Checks whether the number is registered; the callback then sends a login or a bind code. */
    public void requestVerifyCode() {
        String phone = phone();
        if (phone.length() != 11) {
            Toast.makeText(this, R.string.cmgame_sdk_login_phone_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        verifyCodeButton.startCountDown(COUNT_DOWN_SECONDS);
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        HttpClient.post(ApiUrls.checkMobileUrl, params, new VerifyCodeCallback(this, phone));
    }

    /** Sends the SMS code of the given kind ("login" or "bind") to the number typed in. */
    public static void sendVerifyCode(PhoneLoginActivity activity, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", activity.phone());
        params.put("type", type);
        HttpClient.post(ApiUrls.sendVerifyCodeUrl, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(Throwable error) {
                activity.runOnUiThread(new LoginErrorToast(activity, 0));
            }
        });
    }

    /** Logs in with the code when the number is registered, else binds the number to this account. */
    public void submit() {
        String phone = phone();
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.cmgame_sdk_login_input_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        prepareViewSwitch();
        loginLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        Integer status = registerStatus.get(phone);
        if (status != null && status == 1) {
            HttpClient.post(ApiUrls.loginUrl, params, new LoginPhoneCallback(this));
        } else {
            HttpClient.post(ApiUrls.bindUrl, params, new PhoneBindCallback(this));
        }
    }

    /** Hides the keyboard before one part of the page replaces another. */
    public void prepareViewSwitch() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Tells why logging in failed and shows the form again. */
    public void onLoginFailed(int code) {
        runOnUiThread(new LoginErrorToast(this, code));
        runOnUiThread(new LoginFormTask(this));
    }

    /** Binding the number failed: the form shows again. */
    public void onBindFailed() {
        onLoginFailed(0);
    }
}
