/*
 * Shows the phone passed in and a two-field password form. It attaches listeners to the back icon,
 * to each field's check box and to the submit button, and answers the presenter: getPhone and
 * getAuthCode return the extras read in initView, and onPasswordSet closes the page with
 * RESULT_OK. submitMode, the two visibility flags and callback are public fields. callback opens
 * the login page in account mode and finishes this one.
 */
package com.android.youzhuan.v2.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.presenter.login.SetPasswordPresenter;
import com.zw.youpai.R;

import app.login.listeners.SetPasswordBackListener;
import app.login.listeners.SetPasswordSubmitListener;
import app.login.listeners.SetPasswordToggleListener;
import app.login.listeners.SetPasswordVisibilityListener;
import app.ui.binding.FilterPanelBinding;

/**
 * 设置密码: the new password and its confirmation. "type" 1 sets the password of the signed-in
 * account (its phone in "phone_num"); type 2 ends the find-password flow with the phone and SMS
 * code of the first step, then goes to the login page.
 */
public final class SetPasswordActivity extends BaseActivity<SetPasswordActivity.Views, SetPasswordPresenter>
        implements SetPasswordPresenter.View {

    public static final String KEY_PHONE = "phone_num";

    public static final String KEY_AUTH_CODE = "auth_code";

    public static final String KEY_TYPE = "type";

    /**
     * Values of the KEY_TYPE extra; an absent extra counts as MODE_SIGNED_IN.
     */
    public static final int MODE_SIGNED_IN = 1;

    public static final int MODE_FIND = 2;

    /**
     * MODE_SIGNED_IN or MODE_FIND
     */
    public int submitMode = MODE_SIGNED_IN;

    /**
     * Whether the first password field shows its text
     */
    public boolean confirmVisible;

    /**
     * Whether the confirmation field hides its text
     */
    public boolean passwordVisible = true;

    /**
     * Run after a find-password reset: back to the login page
     */
    public final SetPasswordPresenter.Callback callback = () -> {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("loginMode", "account");
        // CLEAR_TOP finishes any activities above an existing LoginActivity in the task and brings
        // that one forward, instead of stacking a second login page.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    };

    /**
     * phone and authCode stay null when their extras are missing; the phone line then shows empty
     * text, while getPhone and getAuthCode return null.
     */
    private String phone;

    private String authCode;

    @Override
    public Views createViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_set_password, null, false);
        // initView uses the form's groupA as the password row and groupB as the confirmation row,
        // judging by the hints it sets on them.
        return new Views(root, FilterPanelBinding.bind(root.findViewById(R.id.layout_password_form)));
    }

    @Override
    public SetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter(this);
    }

    @Override
    public String getPageName() {
        return "setPassword";
    }

    @Override
    public void initView() {
        // Read only here, so before initView the field holds its initial value, MODE_SIGNED_IN.
        submitMode = getIntent().getIntExtra(KEY_TYPE, MODE_SIGNED_IN);
        phone = getIntent().getStringExtra(KEY_PHONE);
        authCode = getIntent().getStringExtra(KEY_AUTH_CODE);
        Views binding = getBinding();
        FilterPanelBinding form = binding.form;
        TextView phoneText = binding.root.findViewById(R.id.tv_set_password_phone);
        phoneText.setText(phone == null ? "" : phone);
        form.groupA.labelText.setHint(R.string.w6_password_hint);
        form.groupB.labelText.setHint(R.string.w6_password_confirm_hint);
        binding.root.findViewById(R.id.iv_set_password_back).setOnClickListener(new SetPasswordBackListener(this));
        // Each check box gets its own listener, and both listeners receive the whole form.
        form.groupA.checkBox.setOnClickListener(new SetPasswordVisibilityListener(this, form));
        form.groupB.checkBox.setOnClickListener(new SetPasswordToggleListener(this, form));
        binding.root.findViewById(R.id.btn_set_password_submit).setOnClickListener(new SetPasswordSubmitListener(form, this));
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getAuthCode() {
        return authCode;
    }

    @Override
    public void onPasswordSet() {
        // RESULT_OK only reaches a caller that started this page for a result; a plain
        // startActivity, as FindPasswordActivity uses, gets nothing back.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The page's root and its password form.
     */
    public static final class Views implements ViewBinding {
        public final View root;

        public final FilterPanelBinding form;

        public Views(View root, FilterPanelBinding form) {
            this.root = root;
            this.form = form;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
