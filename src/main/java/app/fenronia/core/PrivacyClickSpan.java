/*
 * A clickable text span for one privacy clause. A tap first reports the title and privacy name to
 * whichever callbacks are set in SdkConfig's static fields. It then starts
 * CTCCPrivacyProtocolActivity with the clause url and title as extras. When drawn, the span sets
 * the paint to its own color, with no underline or shadow.
 */
package app.fenronia.core;

import auth.core.SdkConfig;
import auth.login.task.AuthPageActionListener;
import auth.login.callback.StatusCallback;
import auth.login.callback.AuthListenerBase;
import auth.core.util.Logger2;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

public final class PrivacyClickSpan extends ClickableSpan {
   public final String title;
   public final String privacyName;
   public final UiConfig uiConfig;
   public final Context context;
   public final String url;
   public final int color;

   public PrivacyClickSpan(String title, String privacyName, UiConfig uiConfig, Context context, String url, int color) {
      this.title = title;
      this.privacyName = privacyName;
      this.uiConfig = uiConfig;
      this.context = context;
      this.url = url;
      this.color = color;
   }

   @Override
   public void onClick(View view) {
      try {
         // notify the registered listeners, then open the clause page
         StatusCallback clickListener = SdkConfig.clickListener;
         if (clickListener != null) {
            // The empty-string prefix turns a null title into the text "null" instead of passing
            // null on.
            clickListener.onStatus(2, "" + this.title, this.privacyName);
         }

         AuthListenerBase eventListener = SdkConfig.eventListener;
         if (eventListener != null) {
            // Title and name are joined with a pipe, so "Terms" and "Service" give
            // "Terms|Service". The listener must be an AuthPageActionListener; any other type
            // throws a ClassCastException that the catch below takes, and then no page opens.
            String event = this.title + "|" + this.privacyName;
            ((AuthPageActionListener) eventListener).onActionEvent(1, 2, event);
         }

         String pageTitle = this.title;
         Intent intent = new Intent(this.context, CTCCPrivacyProtocolActivity.class);
         intent.putExtra("url", this.url);
         intent.putExtra("title", pageTitle);
         // The context need not be an Activity, and Android needs this flag to start an activity
         // from a non-Activity context.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         this.context.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
         Logger2.error("ExceptionFenroNiaTask", "clickableSpan3 Exception_e=", e);
      }

   }

   @Override
   public void updateDrawState(TextPaint paint) {
      try {
         // The span's own color and plain style replace what the surrounding text's paint would
         // draw.
         paint.setUnderlineText(false);
         paint.setColor(this.color);
         paint.clearShadowLayer();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
