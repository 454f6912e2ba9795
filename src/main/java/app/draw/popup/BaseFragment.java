/*
 * Base fragment that falls back to an application context when detached, registers with the
 * default EventBus only for subclasses that opt in, unregisters in onDestroy, and reports each
 * pause and resume to the log and to the MobclickAgent analytics agent.
 */
package app.draw.popup;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.activitystack.AppContextHolder;
import app.ui.activitystack.Logger2;

import com.umeng.analytics.MobclickAgent;

/**
 * 基础Fragment类
 * 提供Fragment的基础功能和生命周期管理
 */
public class BaseFragment extends Fragment {
    
    @Override
    public Context getContext() {
        // super.getContext() is null while the fragment is not attached to a host, so callers get
        // the holder's application context instead.
        Context context = super.getContext();
        return context != null ? context : AppContextHolder.appContext;
    }

    /**
     * Subclasses return true to be registered in onCreate; the default false keeps the fragment
     * off the bus.
     */
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check before register avoids registering the same fragment twice.
        if (useEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The unregister step is checked against the bus itself, not useEventBus, so it runs
        // whatever that method now returns.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.logInfo(this.getClass().getSimpleName() + " onPause");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.logInfo(this.getClass().getSimpleName() + " onResume");
        MobclickAgent.onResume(getActivity());
    }
}
