/*
 * Displays the stored text in a toast whenever the view is clicked, such as a message explaining
 * why an action is disabled.
 */
package app.gamedetail.listeners;

import android.view.View;

import app.sync.util.CommonUtils;

/**
 * 点击时以 toast 提示不可用原因文本
 */
public final class DisableTextCopyListener implements View.OnClickListener {

    public final String text;
    public  DisableTextCopyListener(String str) {
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        CommonUtils.showToast(text);
    }
}
