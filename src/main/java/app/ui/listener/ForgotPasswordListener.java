/*
 * Opens the password-recovery screen from the password-change screen. The Java class of
 * FindPasswordActivity is turned into a Kotlin class through Reflection, because that is what
 * CommonUtils.newIntent takes. The resulting intent is started from the held activity, used as a
 * Context.
 */
package app.ui.listener;

import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.view.View;

import app.sync.util.CommonUtils;
import com.android.youzhuan.activity.MineUpPasswordActivity;
import com.android.youzhuan.v2.activity.login.FindPasswordActivity;

/**
 * 修改密码 - 忘记密码按钮点击监听
 */
public class ForgotPasswordListener implements View.OnClickListener {
    public final MineUpPasswordActivity activity;

    public ForgotPasswordListener(MineUpPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = activity;
        context.startActivity(CommonUtils.newIntent(Reflection.getOrCreateKotlinClass(FindPasswordActivity.class)));
    }
}
