/*
 * Dialog button handler that asks the home fragment to request its permissions again. The which
 * argument is never checked, so every button of the dialog does the same thing.
 */
package app.home.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;

public final class DialogRetryClickListener implements DialogInterface.OnClickListener { // 对话框重试监听器
    public final HomeFragmentV3 fragment;

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            HomeFragmentV3 fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.requestPermissions();
        }

    public DialogRetryClickListener(HomeFragmentV3 fragment) {
        this.fragment = fragment;
    }
}
