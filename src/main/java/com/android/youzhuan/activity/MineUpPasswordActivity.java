/*
 * Password change screen with old and new password fields, eye toggles for each, a captcha image
 * with its answer field, and a forgot-password link. onCreate only binds views and attaches
 * listeners built with this activity; those listener classes hold the submit, refresh, toggle and
 * navigation behaviour and can reach the public fields. loadCaptcha runs from every onResume: it
 * issues a GET and, on success, clears the captcha input, stores the new key in captchaKey and
 * draws the image with Glide. isOldShow and isNewShow start true and are not read in this class.
 */
package com.android.youzhuan.activity;

import app.net.ApiClient;
import app.net.ApiClient.ApiCallback;
import app.ui.listener.CaptchaSendListener;
import app.ui.listener.ForgotPasswordListener;
import app.ui.listener.PasswordVisibilityListener;
import app.ui.listener.PasswordVisibilityToggleListener;
import app.ui.listener.UpPasswordCloseListener;
import app.ui.listener.UpPasswordSubmitListener;
import app.util.StringUtils;
import app.data.model.UserDetail;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zw.youpai.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @desc 修改密码页面
 */

public class MineUpPasswordActivity extends BaseActivity {

    //返回
    public RelativeLayout rl_back;
    //旧密码
    public EditText edt_oldpassword;
    //新密码
    public EditText edt_newpassword;
    //图形验证
    public EditText edt_card_code;
    //旧密码是否可见
    public boolean isOldShow = true;
    //新密码是否可见
    public boolean isNewShow = true;
    //旧密码是否可见
    public ImageView iv_oldpwd_eye;
    //新密码是否可见
    public ImageView iv_newpwd_eye;
    //确认按钮
    public Button btn_ok;
    //旧密码是否可见
    public RelativeLayout rl_oldpwd_eye;
    //新密码是否可见
    public RelativeLayout rl_newpwd_eye;
    // 刷新验证码
    public RelativeLayout rl_refresh_code;
    // 图形验证码
    public ImageView iv_card_code;
    // 忘记密码
    public TextView tv_forget_pwd;

    // 图形验证码key
    public String captchaKey = "";
    /**
     * Gives BaseActivity a white status bar colour, resolved through ContextCompat.
     */
    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.colorWhite);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        edt_oldpassword = (EditText) findViewById(R.id.edt_oldpassword);
        edt_newpassword = (EditText) findViewById(R.id.edt_newpassword);
        edt_card_code = (EditText) findViewById(R.id.edt_card_code);
        iv_oldpwd_eye = (ImageView) findViewById(R.id.iv_oldpwd_eye);
        iv_newpwd_eye = (ImageView) findViewById(R.id.iv_newpwd_eye);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        rl_oldpwd_eye = (RelativeLayout) findViewById(R.id.rl_oldpwd_eye);
        rl_newpwd_eye = (RelativeLayout) findViewById(R.id.rl_newpwd_eye);
        rl_refresh_code = findViewById(R.id.rl_refresh_code);
        iv_card_code = findViewById(R.id.iv_card_code);
        tv_forget_pwd = findViewById(R.id.tv_forget_pwd);
        rl_back.setOnClickListener(new UpPasswordCloseListener(MineUpPasswordActivity.this));
        // The confirm button's whole behaviour is in CaptchaSendListener and the refresh area's in
        // UpPasswordSubmitListener; both receive this activity.
        btn_ok.setOnClickListener(new CaptchaSendListener(MineUpPasswordActivity.this));
        // 刷新图形验证码
        rl_refresh_code.setOnClickListener(new UpPasswordSubmitListener(MineUpPasswordActivity.this));

        // The old password starts masked with the hide-password icon before
        // StringUtils.toggleVisibility is applied to the field.
        edt_oldpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        iv_oldpwd_eye.setBackgroundResource(R.mipmap.login_hide_pwd);
        StringUtils.toggleVisibility(edt_oldpassword);
        rl_oldpwd_eye.setOnClickListener(new PasswordVisibilityListener(MineUpPasswordActivity.this));

        // Caps the new password at 16 characters, so longer typed or pasted text is cut off;
        // setFilters replaces any filters set in the layout.
        edt_newpassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        edt_newpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        iv_newpwd_eye.setBackgroundResource(R.mipmap.login_hide_pwd);
        StringUtils.toggleVisibility(edt_newpassword);
        rl_newpwd_eye.setOnClickListener(new PasswordVisibilityToggleListener(MineUpPasswordActivity.this));

        tv_forget_pwd.setOnClickListener(new ForgotPasswordListener(MineUpPasswordActivity.this));
    }

    @Override
    public String getPageName() {
        return "update_password";
    }

    /**
     * 加载图形验证码
     */
    public void loadCaptcha() {
        //是否有网络连接
        if (ApiClient.isNetworkAvailable(this)) {
            //确认网络连接，可以请求
            ApiClient apiClient = ApiClient.getInstance();
            // Plain GET with no parameters; each call asks for a new captcha.
            String loadStr = "v2/get_captcha";
            apiClient.get(loadStr, new ApiCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MineUpPasswordActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    //下载完成后得到UserDetail.java
                    final UserDetail userDetail = (UserDetail) StringUtils.parseObject(response, UserDetail.class);
                    if (userDetail != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Code 0 is success for this endpoint; any other code only shows
                                // the server message.
                                if (userDetail.getCode() == 0) {
                                    // The old answer belongs to the previous image, so the field
                                    // is cleared before the new one is shown.
                                    edt_card_code.setText("");
                                    // Concatenation turns a null key into "null". The image is
                                    // loaded with memory and disk caching turned off, so each
                                    // refresh shows the freshly served image even when the URL
                                    // repeats.
                                    captchaKey = userDetail.getData().getKey()+"";
                                    // 加载图形验证码图片
                                    Glide.with(MineUpPasswordActivity.this)
                                            .load(userDetail.getData().getImg())
                                            .apply(new RequestOptions()
                                                    .centerCrop()
                                                    .skipMemoryCache(true)
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                                            .into(iv_card_code);
                                } else {
                                    // Concatenating with "" shows "null" when the server sends no
                                    // message.
                                    Toast.makeText(MineUpPasswordActivity.this, userDetail.getMessage() + "", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            });

            //没连网啊
        } else {
            // Offline, no captcha is requested, so captchaKey keeps its previous value, "" on
            // first entry.
            Toast.makeText(MineUpPasswordActivity.this, "网络不可用！", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, returning to the screen always replaces the image and
        // captchaKey and clears the typed answer.
        loadCaptcha();
    }

}
