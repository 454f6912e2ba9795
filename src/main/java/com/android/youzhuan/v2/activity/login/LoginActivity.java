/*
 * Runs the login screen in two modes: SMS code ("mobile") and account plus password ("account").
 * createViewBinding builds the view tree. initView then reads the mode from the launching intent,
 * applies it through switchLoginMode, and wires click listeners, the agreement text links and a
 * text watcher that keeps the login button's look in step through updateLoginButtonState.
 * startSmsCountdown, showCaptcha and onLoginSuccess are the LoginView callbacks. The presenter's
 * captchaKey is state shared across them: showCaptcha sets it and switchLoginMode resets it.
 */
package com.android.youzhuan.v2.activity.login;

import auth.core.AuthManager;
import app.ui.activitystack.ActivityStack;
import app.ui.activitystack.ClickUtils;
import app.ui.activitystack.Logger2;
import app.ui.activitystack.SimpleTextWatcher;
import app.ui.binding.CaptchaInputBinding;
import app.ui.binding.FormBinding2;
import app.ui.binding.LoginOptionsBinding;
import app.ui.binding.PasswordInputBinding;
import app.ui.binding.PhoneCodeBinding;
import app.ui.binding.PhoneInputBinding;
import app.data.model.LoginResponse;
import app.storage.AppConfig;
import app.storage.UserSession;
import app.share.model.LoginEvent;
import app.cyratra.utils.ClickableLinkSpan;
import app.cyratra.utils.PushAliasUtil;
import app.cyratra.utils.UmengUtil;
import app.login.listeners.LoginAccountClickListener;
import app.login.listeners.LoginActionListener;
import app.login.listeners.LoginAgreementCheckListener;
import app.login.listeners.LoginBackListener;
import app.login.listeners.LoginCheckedChangeListener;
import app.login.listeners.LoginConfirmListener;
import app.login.listeners.LoginForgotPasswordListener;
import app.login.listeners.LoginFormSubmitListener;
import app.login.listeners.LoginHelpListener;
import app.login.listeners.LoginMobileClickListener;
import app.login.listeners.LoginPasswordToggleListener;
import app.login.listeners.LoginPhoneCaptchaListener;
import app.login.listeners.LoginSubmitListener;
import app.login.listeners.LoginSubmitListener2;
import app.cyratra.common.page.view.login.LoginView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.activity.BindPhoneActivity;
import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.utils.LifecycleCountDownTimer;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.android.youzhuan.v2.presenter.login.LoginPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zw.youpai.R;

/**
 * Login page activity. It works only with its view binding cast to FormBinding2 and its presenter
 * cast to LoginPresenter, so createViewBinding and createPresenter must keep returning those
 * types.
 */
public final class LoginActivity extends BaseActivity implements LoginView {
    /**
     * Flag for an in-flight login request; nothing in this class reads or writes it after
     * initialisation.
     */
    public boolean loginInProgress;
    /**
     * Only "mobile" and "account" are acted on by switchLoginMode, updateLoginButtonState and
     * onLoginSuccess; any other string leaves their mode branches untouched.
     */
    public String loginMode = "mobile"; //登录模式 账号 account | 验证码 mobile

    /**
     * Holds the current SMS resend countdown so a later startSmsCountdown can cancel it before
     * replacing it; null until the first countdown.
     */
    public LifecycleCountDownTimer countDownTimer;

    /**
     * Called once the binding exists. switchLoginMode runs before any listener or text watcher is
     * attached, so its updateLoginButtonState call sees the freshly inflated, still empty inputs.
     */
    @Override
    public void initView() {
        // Same extra key under which callers pass the starting mode.
        String str = "loginMode";

        String mode = getIntent().getStringExtra(str);
        // A missing extra falls back to SMS-code login, matching the field's default.
        if (mode == null) {
            mode = "mobile";
        }
        this.loginMode = mode;
        FormBinding2 formBinding2 = (FormBinding2) getBinding();
        switchLoginMode(this.loginMode);
        UmengUtil.onEvent(getContext(), "passwordLoginPage");

        formBinding2.iconStart.setOnClickListener(new LoginBackListener(this));
        // Prefills the account field with the user name saved by onLoginSuccess after an earlier
        // account login.
        formBinding2.inputText.setText(AppConfig.getInputUserName());
        // Full agreement sentence; the two bracketed titles inside it become tappable links below.
        String phoneNumber = "我已阅读并同意《" + YouzhuanApplication.appName + "服务条款》及《隐私政策》";
        // LinkMovementMethod is what routes taps to the ClickableLinkSpans; without it the spans
        // would draw but never fire.
        formBinding2.textFour.setMovementMethod(LinkMovementMethod.getInstance());
        TextView textView = formBinding2.textFour;
        // 要处理的文本内容
            final String text = phoneNumber;

        // 需要特别处理的部分
            final String textNeedClick = "《" + YouzhuanApplication.appName + "服务条款》";

            // 点击事件处理
            final class TermsOfServiceClickListener extends Lambda implements Function1 {
                /**
                 * Opens the terms page in the in-app web view, titled with the app name followed
                 * by the terms label. The fast-click check drops repeated taps so only one page
                 * opens.
                 */
                @Override
                public Object invoke(Object o) {
                    View it = (View) o;
                    if (!ClickUtils.isFastClick(it)) {
                        String H5_URL = "https://legal.example/terms-of-service.html";
                        WebViewActivity.Launcher.startWithTitle(getContext(), H5_URL, Intrinsics.stringPlus(YouzhuanApplication.appName, "服务条款"));
                    }
                    // Kotlin Function1 must return a value, so Unit is returned whether or not a
                    // page was opened.
                    return kotlin.Unit.INSTANCE;
                }

                /**
                 * The arity of 1 matches the single View argument invoke receives.
                 */
                public TermsOfServiceClickListener() {
                    super(1);
                }
            }

            final TermsOfServiceClickListener listener = new TermsOfServiceClickListener();

            // 链接颜色
            final Integer color = Color.parseColor("#279FF8");

        // 使用 SpannableString 并设置 ClickableSpan
        SpannableString spannableString = new SpannableString(text);

            String contentString = spannableString.toString();
            // Case-sensitive search from index 0. Because textNeedClick is built from the same
            // appName as the full sentence, it matches the first title in it.
            final int indexOf = StringsKt.indexOf(contentString, textNeedClick, 0, false);
            // For a match at index 7 of a title 10 characters long, the span covers [7, 17), end
            // exclusive.
            final int endIndex = textNeedClick.length() + indexOf;
            // indexOf gives -1 when there is no match; the guard skips the span then, as setSpan
            // rejects a negative start.
            if (indexOf >= 0) {
                spannableString.setSpan(new ClickableLinkSpan(listener, color, false), indexOf, endIndex, 0);
            }


        // 处理隐私政策链接
        final class PrivacyPolicyClickListener extends Lambda implements Function1 {
            /**
             * Same pattern as the terms link: guard against rapid taps, then open the privacy page
             * with a fixed title.
             */
            @Override
            public Object invoke(Object o) {
                View it = (View) o;
                if (!ClickUtils.isFastClick(it)) {
                    String H5_URL2 = "https://legal.example/privacy-policy.html";
                    WebViewActivity.Launcher.startWithTitle(getContext(), H5_URL2, "隐私政策");
                }
                return kotlin.Unit.INSTANCE;
            }

            public PrivacyPolicyClickListener() {
                super(1);
            }
        }

        final PrivacyPolicyClickListener listener2 = new PrivacyPolicyClickListener();

        // 链接颜色
        final Integer color2 = Color.parseColor("#279FF8");

            String contentString2 = spannableString.toString();
            // Both spans are set on the same SpannableString, so the privacy search runs over the
            // unchanged sentence text.
            final int indexOf2 = StringsKt.indexOf(contentString2, "《隐私政策》", 0, false);
            final int endIndex2 = "《隐私政策》".length() + indexOf2;
            if (indexOf2 >= 0) {
                spannableString.setSpan(new ClickableLinkSpan(listener2, color2, false), indexOf2, endIndex2, 0);
            }

        // 应用 SpannableString 到 TextView
        textView.setText(spannableString);
        // The password-login entry in the options row starts hidden.
        formBinding2.rowOne.pwdLoginLayout.setVisibility(View.GONE);
        formBinding2.iconEnd.setOnClickListener(new LoginHelpListener(this));
        formBinding2.rowOne.smsLoginLayout.setOnClickListener(new LoginAgreementCheckListener(this, formBinding2));
        formBinding2.textThree.setOnClickListener(new LoginMobileClickListener(this));
        formBinding2.textOne.setOnClickListener(new LoginAccountClickListener(this));
        formBinding2.checkBox.setOnCheckedChangeListener(new LoginCheckedChangeListener(this));
        // Starts the password masked; the eye icon below is set to the matching hidden-password
        // image so the two agree.
        formBinding2.rowTwo.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());

        formBinding2.rowTwo.ivPwdEye.setBackgroundResource(R.mipmap.login_hide_pwd);
        // The toggle listener gets the binding so it can change the field's masking and the eye
        // image together.
        formBinding2.rowTwo.ivPwdEye.setOnClickListener(new LoginPasswordToggleListener(this, formBinding2));


            formBinding2.textTwo.setOnClickListener(new LoginForgotPasswordListener(this));

            // Requests an SMS code; the listener gets the binding so it can read the phone input.
            formBinding2.rowThree.getCodeButton.setOnClickListener(new LoginPhoneCaptchaListener(formBinding2,this));

            formBinding2.optionTwo.captchaImage.setOnClickListener(new LoginConfirmListener(this));

            formBinding2.optionTwo.refreshButton.setOnClickListener(new LoginActionListener(this));

            // Each captcha row (optionOne, optionTwo) gets its own handlers for its image and its
            // refresh button, because showCaptcha can show both rows.
            formBinding2.optionOne.captchaImage.setOnClickListener(new LoginSubmitListener2(this));
            formBinding2.optionOne.refreshButton.setOnClickListener(new LoginSubmitListener(this));
        // One watcher instance is shared by the four inputs below; any edit in any of them
        // re-evaluates the login button.
        final class TextChangeListener extends SimpleTextWatcher {
                @Override
                public void afterTextChanged(Editable editable) {
                    updateLoginButtonState();
                }
            }

            final TextChangeListener watcher = new TextChangeListener();

            formBinding2.inputText.addTextChangedListener(watcher);
            formBinding2.rowTwo.passwordEdit.addTextChangedListener(watcher);
            formBinding2.rowFour.phoneEdit.addTextChangedListener(watcher);
            formBinding2.rowThree.phoneCodeInput.addTextChangedListener(watcher);

            // The login button gets the binding so its listener can read whichever inputs the
            // current mode uses.
            formBinding2.labelText.setOnClickListener(new LoginFormSubmitListener(this,formBinding2));

    }

    /**
     * Switches the visible input set. In "mobile" it shows group and hides bottomBar, and clears
     * and hides the optionTwo captcha row. In "account" it does the reverse and clears and hides
     * optionOne. Only the captcha row of the new mode is reset; the other keeps its state.
     */
    public final void switchLoginMode(String loginMode) {
        this.loginMode = loginMode;
        CaptchaInputBinding captchaInputBinding;
        FormBinding2 formBinding2 = (FormBinding2) getBinding();
        if (Intrinsics.areEqual(this.loginMode, "mobile")) {
            formBinding2.group.setVisibility(View.VISIBLE);
            formBinding2.bottomBar.setVisibility(View.GONE);
            formBinding2.optionTwo.input.setText("");
            captchaInputBinding = formBinding2.optionTwo;
            captchaInputBinding.rootView.setVisibility(View.GONE);
        } else {
            if (Intrinsics.areEqual(this.loginMode, "account")) {
                formBinding2.group.setVisibility(View.GONE);
                formBinding2.bottomBar.setVisibility(View.VISIBLE);
                formBinding2.optionOne.input.setText("");
                captchaInputBinding = formBinding2.optionOne;
                captchaInputBinding.rootView.setVisibility(View.GONE);
            }
        }
        ((LoginPresenter) getPresenter()).captchaKey = "";
        // Different inputs count in each mode, so the button look is recomputed after every
        // switch.
        updateLoginButtonState();
    }

    /**
     * Restarts the resend countdown. Cancelling the old timer first stops two timers from writing
     * to the same button.
     */
    @Override
    public void startSmsCountdown() {
        LifecycleCountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        this.countDownTimer = new LifecycleCountDownTimer(60000, 0, 2) {
            @Override
            public void onFinish() {
                FormBinding2 binding = (FormBinding2) LoginActivity.this.getBinding();
                binding.rowThree.getCodeButton.setText("获取");
                binding.rowThree.getCodeButton.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long secondsRemaining = millisUntilFinished / 1000;
                FormBinding2 binding = (FormBinding2) LoginActivity.this.getBinding();
                binding.rowThree.getCodeButton.setText(secondsRemaining + "s");
                binding.rowThree.getCodeButton.setEnabled(false);
            }
        };
        // Registers the timer as an observer of the activity lifecycle, so the timer class can
        // react to lifecycle events of this page.
        Lifecycle lifecycle = getLifecycle();
        LifecycleCountDownTimer lifecycleCountDownTimer = this.countDownTimer;
        lifecycle.addObserver(lifecycleCountDownTimer);
        LifecycleCountDownTimer countDownTimer3 = this.countDownTimer;
        if (countDownTimer3 != null) {
            countDownTimer3.start();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Changes only the button background, never its enabled state. mobile needs a phone number, an
     * SMS code and the agreement checked. account needs a password, an account name and the
     * agreement checked. Otherwise it shows the disabled style. An unknown mode leaves the
     * background as it was.
     */
    public final void updateLoginButtonState() {
        FormBinding2 binding = (FormBinding2) getBinding();

        if (Intrinsics.areEqual(this.loginMode, "mobile")) {
            // The phone number comes from getRealText() on the phone field, not getText(), while
            // the code field is read with getText().
            if (TextUtils.isEmpty(binding.rowFour.phoneEdit.getRealText()) || TextUtils.isEmpty((CharSequence) binding.rowThree.phoneCodeInput.getText()) || !binding.checkBox.isChecked()) {
                binding.labelText.setBackgroundResource(R.drawable.shape_common_btn_disable_big2);
                return;
            } else {
                binding.labelText.setBackgroundResource(R.drawable.shape_common_btn_enable_big);
                return;
            }
        } else if (Intrinsics.areEqual(this.loginMode, "account")) {
            // The account branch uses the same rule on the password and account inputs.
            if (TextUtils.isEmpty(binding.rowTwo.passwordEdit.getText()) || TextUtils.isEmpty((CharSequence) binding.inputText.getText()) || !binding.checkBox.isChecked()) {
                binding.labelText.setBackgroundResource(R.drawable.shape_common_btn_disable_big2);
            } else {
                binding.labelText.setBackgroundResource(R.drawable.shape_common_btn_enable_big);

            }
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse result) {
        String str = "bind";
        String str2 = "type";
        UmengUtil.onEvent(getContext(), "login_successful");
        // The session is cleared before the new values are written, so nothing from a previous
        // user survives.
        UserSession.clearAll();
        // Only account logins save the typed name; initView reads it back to prefill the field
        // next time.
        if (Intrinsics.areEqual(this.loginMode, "account")) {
            AppConfig.setInputUserName(((FormBinding2) getBinding()).inputText.getText().toString());
        }
        UserSession.setUser_id(result.getData().getUser_id());
        UserSession.setToken(result.getData().getToken());
        UserSession.setToken_type(result.getData().getToken_type());
        // Reads the values back from UserSession rather than from the response, so the static
        // copies match what was stored.
        YouzhuanApplication.token = UserSession.getToken();
        YouzhuanApplication.tokenType = UserSession.getToken_type();
        YouzhuanApplication.userId = UserSession.getUser_id();
        PushAliasUtil.updatePushAlias(getContext());
        AuthManager.getInstance().closeAuthPage();
        // is_bind of 0 sends the user to BindPhoneActivity with type "bind" and needClearToken
        // set. That branch neither starts MainActivity nor posts LoginEvent.
        if (result.getData().getIs_bind() == 0) {
            Intent intent = new Intent(getContext(), BindPhoneActivity.class);
            intent.putExtra(str2, str);
            intent.putExtra("needClearToken", true);
            startActivity(intent);
        } else {
            // With no pending link, MainActivity is started from the page context, and the null
            // check skips the start when there is no context. With a pending link, only the
            // LoginActivity instances tracked by ActivityStack are closed.
            if (!YouzhuanApplication.appState.hasPendingLink()) {
                Context context = getContext();
                Intent intent = new Intent(context, MainActivity.class);
                Logger2.logInfo("start MainActivity with link");
                if (context != null) {
                    context.startActivity(intent);
                }
            } else {
                ActivityStack.finishActivity(LoginActivity.class);
            }
            // Posted on the default EventBus after either path, so subscribers can react to the
            // new login state.
            org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent());
        }
        finish();
    }

    @Override
    public void showCaptcha(String captchaKey, String url) {
        FormBinding2 binding = (FormBinding2) getBinding();
        LoginPresenter presenter = (LoginPresenter) getPresenter();
        presenter.captchaKey = captchaKey;
        binding.optionTwo.input.setText("");
        binding.optionTwo.rootView.setVisibility(View.VISIBLE);
        binding.optionOne.input.setText("");
        binding.optionOne.rootView.setVisibility(View.VISIBLE);
        Glide.with(binding.optionTwo.captchaImage)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.optionTwo.captchaImage);
        Glide.with(binding.optionOne.captchaImage)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.optionOne.captchaImage);
    }

    /**
     * Shakes the whole form container as visual feedback: 100 ms per run, repeated 5 times.
     */
    public final void shakeView() {
        YoYo.with(Techniques.Shake)
                .duration(100)
                .repeat(5)
                .playOn(((FormBinding2) getBinding()).container);
    }

    @Override
    public ViewBinding createViewBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_login, null, false);

        int i = R.id.btn_login;
        TextView textView = (TextView) inflate.findViewById(i);
        if (textView != null) {
            i = R.id.checkbox_privacy;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) inflate.findViewById(i);
            if (appCompatCheckBox != null) {
                i = R.id.edt_account;
                EditText editText = (EditText) inflate.findViewById(i);
                if (editText != null) {
                    i = R.id.iv_back;
                    ImageView imageView = (ImageView) inflate.findViewById(i);
                    if (imageView != null) {
                        i = R.id.iv_customer;
                        ImageView imageView2 = (ImageView) inflate.findViewById(i);
                        if (imageView2 != null) {
                            i = R.id.iv_icon;
                            ImageView imageView3 = (ImageView) inflate.findViewById(i);
                            if (imageView3 != null) {
                                i = R.id.layout_account_captcha_code_input;
                                View findViewById = inflate.findViewById(i);
                                if (findViewById != null) {
                                    // Sub-layouts are wrapped in their own binding classes as soon
                                    // as they are found, before the next lookup.
                                    CaptchaInputBinding bind = CaptchaInputBinding.bind(findViewById);
                                    i = R.id.layout_captcha_code_input;
                                    View findViewById2 = inflate.findViewById(i);
                                    if (findViewById2 != null) {
                                        CaptchaInputBinding bind2 = CaptchaInputBinding.bind(findViewById2);
                                        i = R.id.layout_login;
                                        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(i);
                                        if (linearLayout != null) {
                                            i = R.id.layout_other_login;
                                            View findViewById3 = inflate.findViewById(i);
                                            if (findViewById3 != null) {
                                                LoginOptionsBinding bind3 = LoginOptionsBinding.bind(findViewById3);
                                                i = R.id.layout_password_input;
                                                View findViewById4 = inflate.findViewById(i);
                                                if (findViewById4 != null) {
                                                    PasswordInputBinding bind4 = PasswordInputBinding.bind(findViewById4);
                                                    i = R.id.layout_phone_code_input;
                                                    View findViewById5 = inflate.findViewById(i);
                                                    if (findViewById5 != null) {
                                                        PhoneCodeBinding bind5 = PhoneCodeBinding.bind(findViewById5);
                                                        i = R.id.layout_phone_number_input;
                                                        View findViewById6 = inflate.findViewById(i);
                                                        if (findViewById6 != null) {
                                                            PhoneInputBinding bind6 = PhoneInputBinding.bind(findViewById6);
                                                            i = R.id.layout_privacy;
                                                            LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(i);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.ll_phone_login;
                                                                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(i);
                                                                if (linearLayout3 != null) {
                                                                    i = R.id.ll_pwd_login;
                                                                    LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(i);
                                                                    if (linearLayout4 != null) {
                                                                        i = R.id.tv_account_login;
                                                                        TextView textView2 = (TextView) inflate.findViewById(i);
                                                                        if (textView2 != null) {
                                                                            i = R.id.tv_forget_pwd;
                                                                            TextView textView3 = (TextView) inflate.findViewById(i);
                                                                            if (textView3 != null) {
                                                                                i = R.id.tv_phone_login;
                                                                                TextView textView4 = (TextView) inflate.findViewById(i);
                                                                                if (textView4 != null) {
                                                                                    i = R.id.tv_services;
                                                                                    TextView textView5 = (TextView) inflate.findViewById(i);
                                                                                    if (textView5 != null) {
                                                                                        // Constructor argument order must match
                                                                                        // FormBinding2's fields. The root is cast to
                                                                                        // FrameLayout, so the layout's root must be one.
                                                                                        FormBinding2 inflate2 = new FormBinding2((FrameLayout) inflate,
                                                                                                textView, appCompatCheckBox, editText, imageView, imageView2, imageView3,
                                                                                                bind, bind2, linearLayout, bind3, bind4, bind5, bind6,
                                                                                                linearLayout2, linearLayout3, linearLayout4, textView2,
                                                                                                textView3, textView4, textView5);
                                                                                        return inflate2;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public String getPageName() {
        return "login_page";
    }
}
