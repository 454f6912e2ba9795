/*
 * Shows the message given at construction as a toast each time the attached view is clicked,
 * whatever view it is.
 */
package app.gamedetail.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

import app.sync.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DisabledTextClickListener implements View.OnClickListener {
    public final String disableText;

    public DisabledTextClickListener(String str) {
        this.disableText = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        String disableText = this.disableText;
        int i = GameDetailsV3Activity.defaultFlag;
        // A null message makes the Kotlin null check throw before any toast is shown.
        Intrinsics.checkNotNullParameter(disableText, "$disableText");
        CommonUtils.showToast(disableText);
    }
}
