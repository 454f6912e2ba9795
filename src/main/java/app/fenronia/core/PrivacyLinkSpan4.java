/*
 * Clickable span for the link reported as index 3; same flow as PrivacyLinkSpan2, with the status
 * callback and the action event both receiving 3 before the protocol activity opens.
 */
package app.fenronia.core;

import auth.core.SdkConfig;
import auth.core.util.Logger2;
import auth.login.callback.AuthListenerBase;
import auth.login.callback.StatusCallback;
import auth.login.task.AuthPageActionListener;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

public final class PrivacyLinkSpan4 extends ClickableSpan {
    public final Context context;
    public final String url;
    public final UiConfig listener;
    public final int color;
    public final String title;
    public final String detail;

    /**
     * Same parameter order as PrivacyLinkSpan2.
     */
    public PrivacyLinkSpan4(String title, String detail, UiConfig listener, Context context, String url, int color) {
        this.title = title;
        this.detail = detail;
        this.listener = listener;
        this.context = context;
        this.url = url;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        try {
            StatusCallback statusCallback = SdkConfig.clickListener;
            if (statusCallback != null) {
                // Reports index 3, while its error log text uses the number 4.
                statusCallback.onStatus(3, "" + title, detail);
            }
            AuthListenerBase eventListener = SdkConfig.eventListener;
            if (eventListener != null) {
                // For title "Terms" and a null detail this gives "Terms|null".
                String aes = title + "|" + detail;

                ((AuthPageActionListener) eventListener).onActionEvent(1, 3, aes);
            }

            String mNumberProtoName = this.title;
            // With a null listener this throws before the intent is built; the catch logs it and
            // nothing opens.
            this.listener.getClass();
            Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", mNumberProtoName);
            // Required when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("ExceptionFenroNiaTask", "clickableSpan" + 4 + " Exception_e=", e);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        try {
            if (listener != null) {
                listener.getClass();
            }
            // Underline off and shadow cleared, so the link stands out only through its color.
            ds.setUnderlineText(false);
            ds.setColor(color);
            ds.clearShadowLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
