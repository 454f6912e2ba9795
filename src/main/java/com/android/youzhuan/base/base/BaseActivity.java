package com.android.youzhuan.base.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.RxLifeKt;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.rxjava.rxlife.RxLifeScope;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import app.base.mvp.MvpView;
import app.ui.activitystack.ActivityStack;
import app.ui.activitystack.Logger2;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import nav.target.ActivityRef;

/**
 * Base of the screens that own a view binding and a presenter. The binding becomes the content
 * view, the presenter is built once and loses its view when the screen is destroyed.
 * Subclasses give the binding (createViewBinding), the presenter (createPresenter) and set up
 * their views in initView; initData then loads the page's data, once.
 */
public abstract class BaseActivity<B extends ViewBinding, P extends BasePresenter<?>>
        extends AppCompatActivity implements MvpView {

    private B binding;

    private P presenter;

    private Dialog loadingDialog;

    /** Set once the page is destroyed, so late callbacks can leave it alone. */
    public boolean destroyed;

    public abstract ViewBinding createViewBinding();

    public abstract BasePresenter<?> createPresenter();

    @Override
    public abstract void initView();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.addActivity(this);
        // A page that needs a login sends a signed-out user to the login page instead.
        if (isLoginRequired() && !YouzhuanApplication.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        if (isFullScreenEnabled()) {
            setFullScreen(isDarkStatusBar());
        }
        binding = (B) createViewBinding();
        setContentView(binding.getRoot());
        presenter = (P) createPresenter();
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger2.logInfo(getPageName() + " onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger2.logInfo(getPageName() + " onPause");
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        ActivityStack.removeActivity(this);
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!isBackEnabled()) {
            return;
        }
        super.onBackPressed();
    }

    public B getBinding() {
        return binding;
    }

    public P getPresenter() {
        return presenter;
    }

    /** Loads the page's data; pages that reload on request override it. */
    @Override
    public void initData() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public RxLifeScope getLifeScope() {
        return RxLifeKt.getRxLifeScope(this);
    }

    /** Name of the page in logs; the class name unless a page gives its own. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** Whether a signed-out user is sent to the login page first. */
    public boolean isLoginRequired() {
        return false;
    }

    /** Whether the back key closes the page. */
    public boolean isBackEnabled() {
        return true;
    }

    /** Whether the page is laid out under a transparent status bar from the start. */
    public boolean isFullScreenEnabled() {
        return false;
    }

    /** Whether the status bar icons are dark (for light page tops). */
    public boolean isDarkStatusBar() {
        return true;
    }

    /** Registers the page with EventBus when it has @Subscribe methods. */
    public boolean isRegisterEventBus() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lays the page out under a transparent status bar, with dark or light status bar icons.
     */
    public void setFullScreen(boolean darkStatusBarText) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkStatusBarText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void startActivity(KClass<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, JvmClassMappingKt.getJavaClass(clazz));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void startActivity(ActivityRef<?> target, Bundle data) {
        Intent intent = new Intent(this, target.getActivityClass());
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }
}
