/*
 * Reports H5 game errors through a static method. That method builds its own ContentValues and
 * calls EventReporter directly, repeating EventRecord's escaping and send steps instead of using
 * an instance.
 */
package app.stats;

import app.game.misc.AdConfigHolder;
import app.report.EventReporter;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

public class H5ErrorEvent extends EventRecord {
   protected H5ErrorEvent() {
      // Uses a null event name; the static reporter never creates an instance.
      super((String)null);
   }

   public static void reportH5Error(String url, int errorCode, String errorMessage) {
      ContentValues values = new ContentValues();
      // Seconds since the epoch, e.g. 12345 ms becomes 12.
      values.put("uptime2", String.valueOf(System.currentTimeMillis() / 1000L));
      Context context = AdConfigHolder.getContext();
      values.put("network", String.valueOf((byte) GameUtils.getNetworkType(context)));
      // A null url or message is omitted; a non-empty one has '&' replaced by '_', as putValue
      // does.
      if (url != null) {
         String escapedUrl = url;
         if (!TextUtils.isEmpty(url)) {
            escapedUrl = url.replace("&", "_");
         }

         values.put("url", escapedUrl);
      }

      values.put("errcode", String.valueOf(errorCode));
      if (errorMessage != null) {
         String escapedMessage = errorMessage;
         if (!TextUtils.isEmpty(errorMessage)) {
            escapedMessage = errorMessage.replace("&", "_");
         }

         values.put("errmsg", escapedMessage);
      }

      if (!TextUtils.isEmpty("gamemoneysdk_sdk_business_h5game_errmsg")) {
         values.size();
      }

      EventReporter.debug = true;
      // The event name is passed as a literal because there is no instance and no eventName field
      // in use.
      EventReporter.report("gamemoneysdk_sdk_business_h5game_errmsg", values, true);
   }
}
