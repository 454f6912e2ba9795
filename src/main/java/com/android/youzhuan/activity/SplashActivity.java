package com.android.youzhuan.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.youzhuan.v2.activity.common.TTSplashActivity;
import com.zw.youpai.R;

import app.data.model.ResultResponse;
import app.ui.activitystack.Logger2;
import app.ui.listener.SplashNetworkChangeRunnable;
import app.ui.listener.SplashResultHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import rxhttp.wrapper.param.RxHttp;

/**
 * The launcher: asks the backend for the splash configuration and hands the answer to
 * {@link SplashResultHandler}, which opens the linked page, the splash ad or the ad screen.
 */
public class SplashActivity extends AppCompatActivity {
    /** 0 before the configuration is asked for, 1 while it is on its way, 2 once it was answered, 3 after a failure. */
    public static int splashState;

    /** Set once the splash may move on. */
    public boolean splashFlag;

    private NetworkListener networkListener;
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        networkListener = new NetworkListener(this);
        networkListener.register();
        loadSplashConfig();
    }

    private void loadSplashConfig() {
        splashState = 1;
        request = RxHttp.get("/v2/bootstrap/splash")
                .asClass(ResultResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    splashState = 2;
                    new SplashResultHandler(this).accept(result);
                }, error -> {
                    splashState = 3;
                    Logger2.logError("splash config failed: " + error);
                    // Without the configuration there is no ad to show: the splash ad screen goes on to the main screen.
                    if (!isFinishing()) {
                        TTSplashActivity.startSplash(this);
                        finish();
                    }
                });
    }

    /** Called when the network comes back: a request that failed for want of it is made again. */
    public void onNetworkChanged() {
        if (splashState == 3 && !isFinishing()) {
            loadSplashConfig();
        }
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        networkListener.unregister();
        super.onDestroy();
    }

    /** Watches the connectivity and forwards each change to the activity on the main thread. */
    public static final class NetworkListener extends ConnectivityManager.NetworkCallback {
        public final SplashActivity outer;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public NetworkListener(SplashActivity outer) {
            this.outer = outer;
        }

        void register() {
            ConnectivityManager manager = (ConnectivityManager) outer.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                manager.registerDefaultNetworkCallback(this);
            }
        }

        void unregister() {
            ConnectivityManager manager = (ConnectivityManager) outer.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                try {
                    manager.unregisterNetworkCallback(this);
                } catch (IllegalArgumentException ignored) {
                    // not registered
                }
            }
        }

        @Override
        public void onAvailable(Network network) {
            handler.post(new SplashNetworkChangeRunnable(this));
        }
    }
}
