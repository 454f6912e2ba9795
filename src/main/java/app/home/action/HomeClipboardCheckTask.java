/*
 * Reads the clipboard and, when it holds a key marked by '§' characters that the app did not copy
 * itself, extracts that key, clears the clipboard and launches a coroutine with the key in the
 * view's lifecycle scope. Each rejection path only logs and returns. The presenter's view supplies
 * the context for reading and clearing and the scope for the launch. A null view passes a null
 * context.
 */
package app.home.action;

import com.common.util.collection.MapUtils;
import com.rxjava.rxlife.RxLifeScope;
import app.storage.AppConfig;
import app.ui.activitystack.Logger2;
import app.ui.state.refresh.RefreshContentView;
import app.cyratra.utils.ClipboardReader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.text.TextUtils;

import com.android.youzhuan.v2.presenter.home.HomePresenterV3;

import java.util.HashMap;

public final class HomeClipboardCheckTask implements Runnable {
    public final HomePresenterV3 presenter;

    @Override
    public final void run() {
        RefreshContentView refreshContentView = (RefreshContentView) this.presenter.getView();
        String clipboardText = ClipboardReader.INSTANCE.getClipboardText(refreshContentView == null ? null : refreshContentView.getContext());
        if (TextUtils.isEmpty(clipboardText)) {
            Logger2.logInfo("checkClipBoard empty");
        } else if (!StringsKt.contains((CharSequence) clipboardText, (CharSequence) "§", false)) {
            Logger2.logInfo("checkClipBoard no keywords");
        } else if (Intrinsics.areEqual((Object) clipboardText, (Object) AppConfig.getLastCopyContent())) {
            Logger2.logInfo("checkClipBoard copied yourself");
        } else {
            // The share key runs from the first to the last '§', both included
            int firstIndex = StringsKt.indexOf((CharSequence) clipboardText, "§", 0, false);
            int lastIndex = StringsKt.lastIndexOf((CharSequence) clipboardText, "§", StringsKt.getLastIndex(clipboardText), false);
            // At least two '§' at different positions are needed. In "ab§x1§cd", first is 2 and
            // last is 5, so the key is "§x1§". A single '§' makes both indexes equal and is
            // rejected.
            if (firstIndex == -1 || lastIndex == -1 || firstIndex == lastIndex) {
                Logger2.logInfo("checkClipBoard not avaiable");
                return;
            }
            String substring = clipboardText.substring(firstIndex, lastIndex + 1);
            HashMap hashMapOf = MapUtils.hashMapOf("clipboard_share_key", substring);
            RefreshContentView refreshContentView2 = (RefreshContentView) this.presenter.getView();
            // The clipboard is cleared even when the view or its scope turns out null below. In
            // that case no coroutine is launched and the key is dropped.
            ClipboardReader.INSTANCE.clearClipboard(refreshContentView2 == null ? null : refreshContentView2.getContext());
            RefreshContentView refreshContentView3 = (RefreshContentView) this.presenter.getView();
            if (refreshContentView3 != null) {
                RxLifeScope lifeScope = refreshContentView3.getLifeScope();
                if (lifeScope != null) {
                    // Errors from the coroutine go to IgnoreErrorAction, which returns without
                    // acting on them.
                    lifeScope.launch(new CheckClipboardCoroutine(hashMapOf, this.presenter, null), IgnoreErrorAction.INSTANCE, null, null);
                }
            }
        }
    }

    public HomeClipboardCheckTask(HomePresenterV3 homePresenterV3) {
        this.presenter = homePresenterV3;
    }
}
