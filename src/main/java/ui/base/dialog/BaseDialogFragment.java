/*
 * Base class for dialog fragments that pair a ViewBinding with a presenter wrapped in a Lazy, and
 * onCreate is the first place here that reads that presenter. onCreateView registers the fragment
 * with FragmentRegistry and builds the binding through createBinding. It then configures the
 * dialog window from overridable hooks (animation, full width, gravity, cancel behaviour) and
 * returns the binding root, after which onViewCreated calls onViewInitialized. dismiss,
 * dismissAllowingStateLoss and show catch and print exceptions, and teardown unregisters the
 * fragment from FragmentRegistry and EventBus.
 */
package ui.base.dialog;

import app.ui.activitystack.AppContextHolder;
import com.app.base.core.util.FragmentRegistry;
import app.ui.activitystack.Logger2;
import app.task.serial.AppContext;
import com.rxjava.rxlife.RxLifeScope;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.RxLifeKt;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import nav.target.ActivityRef;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialogFragment<P extends BasePresenter<?>,
        T extends ViewBinding> extends DialogFragment implements DialogView {

    /**
     * Set in onCreateView. Read it through getBinding, which throws if it has not been set yet.
     */
    public T binding;

    /**
     * False while the view exists: onCreateView clears it and onDestroyView sets it.
     */
    public boolean viewDestroyed;

    /**
     * Wraps createPresenter in a Lazy rather than calling it in the constructor.
     */
    public final Lazy<P> presenterLazy;

    public BaseDialogFragment() {
        presenterLazy = AppContext.lazy(
                new PresenterFactory());
    }

    /**
     * A non-static inner class, so invoke can call the enclosing fragment's createPresenter.
     */
    private final class PresenterFactory implements Function0<P> {

        @Override
        public P invoke() {
            return BaseDialogFragment.this.createPresenter();
        }
    }

    @Override
    public RxLifeScope getLifeScope() {
        return RxLifeKt.getRxLifeScope(this);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding the presenter as an observer ties it to this fragment's lifecycle, and reading
        // the value here is what gets the presenter built.
        getLifecycle().addObserver(presenterLazy.getValue());
    }

    @Override
    public void dismiss() {
        // Exceptions from the framework dismiss are printed and swallowed, so callers never see a
        // failed dismiss.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        // When super returns null, the app-wide context from AppContextHolder is returned instead;
        // checkNotNull throws if that is also unset.
        Context context = super.getContext();
        if (context == null) {
            context = AppContextHolder.appContext;
            Intrinsics.checkNotNull(context);
        }

        return context;
    }

    public abstract T createBinding(LayoutInflater inflater);

    /**
     * When this returns true, onCreateView removes the decor padding and sets the window width to
     * -1, the match-parent value.
     */
    public boolean isFullWidth() {
        return false;
    }

    /**
     * When this returns true, onCreateView sets the window gravity to 80.
     */
    public boolean isBottomGravity() {
        return false;
    }

    /**
     * Called before onCreateView, this throws UninitializedPropertyAccessException naming
     * mBinding; the throw null after it is never reached.
     */
    public final T getBinding() {
        T t = binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            return t;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registration happens on every view creation, and onDestroyView and onDestroy both
        // unregister.
        FragmentRegistry.register(this);
        // The binding has to exist before getBinding is called at the end of this method.
        binding = createBinding(inflater);
        this.viewDestroyed = false;
        final Dialog animationDialog = getDialog();
        if (animationDialog != null) {
            Window animationWindow = animationDialog.getWindow();
            if (animationWindow != null) {
                // With the default hook value of 0, this sets no custom window animation.
                animationWindow.setWindowAnimations(getWindowAnimations());
            }
        }

        // 设置 Fragment 背景
        final Dialog backgroundDialog = getDialog();
        if (backgroundDialog != null) {
            Window backgroundWindow = backgroundDialog.getWindow();
            if (backgroundWindow != null) {
                backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        // 设置无标题
        try {
            Dialog titleDialog = getDialog();
            if (titleDialog != null) {
                // Any exception here is ignored, so a dialog whose window rejects the request
                // still opens.
                titleDialog.requestWindowFeature(1);
            }
        } catch (Exception e) {
        }


        // 设置宽度为屏宽
        if (isFullWidth()) {
            final Dialog widthDialog = getDialog();
            if (widthDialog != null) {
                Window dialogWindow = widthDialog.getWindow();
                if (dialogWindow != null) {
                    // The padding is removed so the wider layout is not inset by the decor view.
                    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                    Activity activity = getActivity();
                    Rect visibleFrame = new Rect();
                    if (activity != null) {
                        Window activityWindow = activity.getWindow();
                        if (activityWindow != null) {
                            View decorView = activityWindow.getDecorView();
                            if (decorView != null) {
                                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                            }
                        }
                    }
                    visibleFrame.height();
                    // Window attributes only take effect when written back with setAttributes
                    // after being changed.
                    WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                    if (this.isFullWidth()) {
                        attributes.width = -1;
                    }
                    dialogWindow.setAttributes(attributes);
                }
            }
        }

        // 设置 window 位置
        if (isBottomGravity()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                    attributes.gravity = 80;
                    dialogWindow.setAttributes(attributes);
                }
            }
        }

        if (getDialog() != null) {
            //点击灰色背影部分是否消失，默认不消失  不影响返回事件点击
            getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
            // Both hooks default to false, so by default the dialog cannot be cancelled;
            // DialogKeyListener receives its key events.
            getDialog().setCancelable(isDialogCancelable());
            getDialog().setOnKeyListener(DialogKeyListener.INSTANCE);
        }

        // Returns the root of the binding created at the start of this method.
        return getBinding().getRoot();
    }

    public abstract P createPresenter();

    /** Sets up the views; dialogs that wire them in onViewInitialized leave it empty. */
    @Override
    public void initView() {
    }

    /** Loads the dialog's data; dialogs fed only by their arguments leave it empty. */
    @Override
    public void initData() {
    }

    /**
     * onViewCreated calls this once the view exists; overrides must call super.
     */
    @CallSuper
    public void onViewInitialized() {
    }

    public boolean isDialogCancelable() {
        return false;
    }

    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    public int getWindowAnimations() {
        return 0;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Subclasses may register with EventBus, and this check makes sure the fragment is not
        // left registered after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        FragmentRegistry.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The fragment also unregisters here because its view can be destroyed and rebuilt while
        // it lives on, and onCreateView registers it again.
        FragmentRegistry.unregister(this);
        viewDestroyed = true;
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onPause() {
        Logger2.logInfo(getClass().getSimpleName() + " onPause");
        super.onPause();
    }

    @CallSuper
    @Override
    public void onResume() {
        Logger2.logInfo(getClass().getSimpleName() + " onResume");
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewInitialized();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // If a fragment is already added under the same tag, this second show is skipped; any
            // exception from show is printed and swallowed.
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null && fragment.isAdded()) {
                return;
            }
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivity(KClass<?> clazz, Bundle bundle) {
        // The Kotlin class is converted to its Java class for the Intent.
        Intent intent = new Intent(getContext(), AppContext.getJavaClass(clazz));
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /** Opens the target activity with the given extras (null for none); for dialogs that are an MvpView. */
    public void startActivity(ActivityRef<?> target, Bundle data) {
        Intent intent = new Intent(getContext(), target.getActivityClass());
        if (data != null) {
            intent.putExtras(data);
        }
        getContext().startActivity(intent);
    }

    /**
     * Always 0; it is assigned in the static block below.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
