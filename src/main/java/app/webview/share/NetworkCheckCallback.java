/*
 * Handles a three-state result on the main screen. True launches the stored mode, false shows
 * one-key login, and null falls back to checking connectivity itself.
 */
package app.webview.share;

import app.ui.activitystack.AppContextHolder;
import app.net.ApiClient;
import app.cyratra.utils.OneKeyLoginHelper;

import com.android.youzhuan.v2.activity.common.MainActivity;

import app.sync.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NetworkCheckCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MainActivity activity;
    /**
     * Mode value handed to launchMode when the result is true.
     */
    public final int mode;

    @Override
    public Unit invoke(Boolean isNetworkAvailable) {
        // A null answer leaves the state unknown, so the app context is probed directly. When
        // offline, a toast is shown; when online, one-key login opens.
        if (isNetworkAvailable == null) {
            if (!ApiClient.isNetworkAvailable(AppContextHolder.appContext)) {
                CommonUtils.showToast("未连接网络!");
            } else {
                OneKeyLoginHelper.showOneKeyLogin(activity);
            }
        } else if (isNetworkAvailable.booleanValue()) {
            MainActivity.launchMode(activity, mode, false, 2);
        } else {
            OneKeyLoginHelper.showOneKeyLogin(activity);
        }
        return Unit.INSTANCE;
    }

    public NetworkCheckCallback(MainActivity mainActivity, int i) {
        super(1);
        this.activity = mainActivity;
        this.mode = i;
    }
}
