/*
 * Clickable text span for the first privacy-protocol link: a click reports index 0 to the global
 * status and action listeners, then opens the protocol activity with url and title. It draws in
 * the given color with no underline or shadow.
 */
package app.fenronia.core;

import auth.core.util.Logger2;
import auth.login.callback.AuthListenerBase;
import auth.login.callback.StatusCallback;
import auth.login.task.AuthPageActionListener;
import auth.core.SdkConfig;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

public final class PrivacyLinkSpan1 extends ClickableSpan {
    public final Context context;
    public final String url;
    public final UiConfig listener;
    public final int color;
    public final String title;
    public final String detail;

    /**
     * Parameter order differs from PrivacyLinkSpan2 and PrivacyLinkSpan4, which take the listener
     * before context and url.
     */
    public PrivacyLinkSpan1(String title, String detail, Context context, String url, UiConfig listener, int color) {
        this.title = title;
        this.detail = detail;
        this.context = context;
        this.url = url;
        this.listener = listener;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        try {
            StatusCallback statusCallback = SdkConfig.clickListener;
            if (statusCallback != null) {
                // The "" + title concatenation turns a null title into the text "null" instead of
                // passing null.
                statusCallback.onStatus(0, "" + title, detail);
            }
            AuthListenerBase eventListener = SdkConfig.eventListener;
            if (eventListener != null) {
                // Title and detail joined by a pipe, e.g. "Terms" and "v2" give "Terms|v2".
                String aes = this.title + "|" + this.detail;
                ((AuthPageActionListener) eventListener).onActionEvent(1, 0, aes);
            }

            Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", this.title);
            // Needed because context need not be an Activity; starting an activity from any other
            // context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            this.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("ExceptionFenroNiaTask", "clickableSpan" + 1 + " Exception_e=", e);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        try {
            if (listener != null) {
                listener.getClass();
            }
            ds.setUnderlineText(false);
            ds.setColor(color);
            ds.clearShadowLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
