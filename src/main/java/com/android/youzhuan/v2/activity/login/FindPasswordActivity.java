/*
 * Runs the first step of password recovery. createViewBinding inflates one layout and wraps its
 * captcha row, SMS-code row, phone field and title bar in a ButtonBarBinding, and initView
 * attaches click listeners to them, passing each the activity and, for two of them, the binding.
 * The presenter calls back through showCaptcha when a picture check is needed, through
 * onSmsCodeSent, which hides the captcha row and starts the resend countdown, and through
 * onSmsCodeChecked, which opens SetPasswordActivity in find mode and closes this page.
 * smsCountdown is the only state: each send replaces it and onDestroy cancels it.
 */
package com.android.youzhuan.v2.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.presenter.login.FindPasswordPresenter;
import com.android.youzhuan.widgets.FormattedEditText;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zw.youpai.R;

import app.login.listeners.FindPasswordBackListener;
import app.login.listeners.FindPasswordCaptchaListener;
import app.login.listeners.FindPasswordNextListener;
import app.login.listeners.FindPasswordSmsCodeListener;
import app.login.listeners.FindPasswordSubmitListener;
import app.ui.binding.ButtonBarBinding;
import app.ui.binding.CaptchaInputBinding;
import app.ui.binding.PhoneCodeBinding;
import app.ui.binding.PhoneInputBinding;
import app.ui.binding.TitleBarBinding;

/**
 * 找回密码, first step: phone number, picture captcha when asked for, and the SMS code. The next
 * step (SetPasswordActivity) sets the new password.
 */
public final class FindPasswordActivity extends BaseActivity<ButtonBarBinding, FindPasswordPresenter>
        implements FindPasswordPresenter.View {

    /**
     * The running resend countdown, or null before the first send; it is kept so a later send or
     * onDestroy can cancel it.
     */
    private CountDownTimer smsCountdown;

    @Override
    public ButtonBarBinding createViewBinding() {
        // Inflated without a parent; every findViewById below searches under this root, and each
        // cast throws ClassCastException if the layout changes the view type at that id.
        View root = getLayoutInflater().inflate(R.layout.activity_find_password, null, false);
        CaptchaInputBinding captcha = new CaptchaInputBinding(
                (LinearLayout) root.findViewById(R.id.layout_find_captcha),
                (EditText) root.findViewById(R.id.edt_find_captcha),
                (ImageView) root.findViewById(R.id.iv_find_captcha),
                (ImageView) root.findViewById(R.id.iv_find_captcha_refresh));
        PhoneCodeBinding smsCode = new PhoneCodeBinding(
                (FrameLayout) root.findViewById(R.id.layout_find_sms_code),
                (EditText) root.findViewById(R.id.edt_find_sms_code),
                (TextView) root.findViewById(R.id.tv_find_get_code));
        PhoneInputBinding phone = new PhoneInputBinding(
                (FrameLayout) root.findViewById(R.id.layout_find_phone),
                (FormattedEditText) root.findViewById(R.id.edt_find_phone));
        TitleBarBinding titleBar = new TitleBarBinding(
                (ConstraintLayout) root.findViewById(R.id.layout_find_title_bar),
                (FrameLayout) root.findViewById(R.id.layout_find_back),
                (FrameLayout) root.findViewById(R.id.layout_find_title_right),
                (TextView) root.findViewById(R.id.tv_find_sub_title),
                (TextView) root.findViewById(R.id.tv_find_title));
        // showCaptcha reads the captcha row back as leftAction, and initView finds the get-code
        // text under centerAction and the bottom button as actionButton.
        return new ButtonBarBinding((LinearLayout) root, (Button) root.findViewById(R.id.btn_find_next),
                captcha, smsCode, phone, titleBar);
    }

    @Override
    public FindPasswordPresenter createPresenter() {
        return new FindPasswordPresenter(this);
    }

    @Override
    public String getPageName() {
        return "findPassword";
    }

    @Override
    public void initView() {
        ButtonBarBinding binding = getBinding();
        binding.titleBar.tvTitle.setText(R.string.w6_find_password);
        binding.titleBar.layoutBack.setOnClickListener(new FindPasswordBackListener(this));
        // The captcha row starts hidden, and only showCaptcha makes it visible.
        binding.leftAction.rootView.setVisibility(View.GONE);
        binding.leftAction.captchaImage.setOnClickListener(new FindPasswordNextListener(this));
        binding.leftAction.refreshButton.setOnClickListener(new FindPasswordSubmitListener(this));
        binding.centerAction.getCodeButton.setOnClickListener(new FindPasswordCaptchaListener(binding, this));
        binding.actionButton.setOnClickListener(new FindPasswordSmsCodeListener(binding, this));
    }

    @Override
    public void showCaptcha(String key, String imageUrl) {
        CaptchaInputBinding captcha = getBinding().leftAction;
        // Clears the previous answer, because each call shows a new picture.
        captcha.input.setText("");
        captcha.rootView.setVisibility(View.VISIBLE);
        // Disk and memory caching are both off, so loading the same captcha address again fetches
        // a fresh picture instead of reusing a cached one.
        Glide.with(captcha.captchaImage)
                .load(imageUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(captcha.captchaImage);
    }

    /**
     * The code is on its way: the button counts down 60 seconds before it can be used again.
     */
    @Override
    public void onSmsCodeSent() {
        // Hides the captcha row again once a code has gone out.
        getBinding().leftAction.rootView.setVisibility(View.GONE);
        final TextView button = getBinding().centerAction.getCodeButton;
        // Stays disabled until onFinish, so the code cannot be requested again during the 60
        // seconds.
        button.setEnabled(false);
        // A countdown that is still ticking would keep rewriting the same button, so it is
        // cancelled before the new one replaces it.
        if (smsCountdown != null) {
            smsCountdown.cancel();
        }
        smsCountdown = new CountDownTimer(60_000L, 1_000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down: with 59,400 ms left the label shows 59.
                button.setText(getString(R.string.w6_seconds_left, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(R.string.w6_get_sms_code_again);
            }
        }.start();
    }

    /**
     * Moves on to setting the new password for this phone.
     */
    @Override
    public void onSmsCodeChecked(String mobile, String authCode) {
        Intent intent = new Intent(this, SetPasswordActivity.class);
        intent.putExtra(SetPasswordActivity.KEY_PHONE, mobile);
        intent.putExtra(SetPasswordActivity.KEY_AUTH_CODE, authCode);
        // MODE_FIND makes SetPasswordActivity work with the phone and code passed here rather than
        // with a signed-in account.
        intent.putExtra(SetPasswordActivity.KEY_TYPE, SetPasswordActivity.MODE_FIND);
        startActivity(intent);
        // Finishing keeps this step out of the back stack, so pressing back on the next page does
        // not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from touching the button of a destroyed page.
        if (smsCountdown != null) {
            smsCountdown.cancel();
        }
        super.onDestroy();
    }
}
