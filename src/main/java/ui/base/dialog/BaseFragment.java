package ui.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.RxLifeKt;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.base.base.BasePresenter;
import com.rxjava.rxlife.RxLifeScope;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import app.base.mvp.MvpView;
import app.ui.activitystack.AppContextHolder;
import app.ui.activitystack.Logger2;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import nav.target.ActivityRef;

/**
 * Base of the fragments that own a view binding and a presenter, the fragment twin of
 * {@link com.android.youzhuan.base.base.BaseActivity}: the binding is the fragment's view, the
 * presenter is built once and loses its view when the fragment is destroyed. Subclasses set up
 * their views in initView.
 */
public abstract class BaseFragment<B extends ViewBinding, P extends BasePresenter<?>> extends Fragment
        implements MvpView {

    private B binding;

    private P presenter;

    /** Login state when the page was last shown; a change refreshes login-bound pages. */
    private Boolean shownLoggedIn;

    /** Set once the fragment is destroyed, so late callbacks can leave it alone. */
    public boolean destroyed;

    public abstract ViewBinding createViewBinding(LayoutInflater inflater);

    public abstract BasePresenter<?> createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (P) createPresenter();
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (B) createViewBinding(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.logInfo(getPageName() + " onResume");
        if (isStatusBarEnabled() && getActivity() != null) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        boolean loggedIn = YouzhuanApplication.isLoggedIn();
        if (isLoginRequired() && shownLoggedIn != null && shownLoggedIn != loggedIn) {
            refreshWebView();
        }
        shownLoggedIn = loggedIn;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.logInfo(getPageName() + " onPause");
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public B getBinding() {
        return binding;
    }

    public P getPresenter() {
        return presenter;
    }

    /** Sets up the views once the binding is in place. */
    @Override
    public void initView() {
    }

    /** Loads the page's data; pages that reload on request override it. */
    @Override
    public void initData() {
    }

    /** Retries after a failed load. */
    public void onRetry() {
    }

    /** Reloads the page's content, e.g. after the user logged in or out. */
    public void refreshWebView() {
    }

    /** Name of the page in logs; the class name unless a page gives its own. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** Whether the page depends on the login, so a login change refreshes it. */
    public boolean isLoginRequired() {
        return false;
    }

    /** Whether the page is drawn under a transparent status bar while shown. */
    public boolean isStatusBarEnabled() {
        return false;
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

    /** Never null: once detached it falls back to the application context. */
    @Override
    public Context getContext() {
        Context context = super.getContext();
        return context != null ? context : AppContextHolder.appContext;
    }

    @Override
    public RxLifeScope getLifeScope() {
        return RxLifeKt.getRxLifeScope(this);
    }

    @Override
    public void startActivity(KClass<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), JvmClassMappingKt.getJavaClass(clazz));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void startActivity(ActivityRef<?> target, Bundle data) {
        Intent intent = new Intent(getContext(), target.getActivityClass());
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }
}
