/*
 * Web view load record. The constructor sets defaults, including the current network.
 * reportLoadError builds a fresh record, fills op, game name, URL and the x5 flag, and sends it,
 * while error_code and error_detail keep their empty defaults.
 */
package app.stats;

import app.game.misc.AdConfigHolder;

import android.content.ContentValues;

public class LoadWebViewEvent extends EventRecord {
   public LoadWebViewEvent() {
      super("gamemoneysdk_load_web_view");
      setOp(0);
      this.putValue("error_code", "");
      byte network = (byte)GameUtils.getNetworkType(AdConfigHolder.getContext());
      this.values.put("network", String.valueOf(network));
      setX5(false);
      this.putValue("game_name", "");
      this.putValue("url", "");
      this.putValue("error_detail", "");
   }

   public static void reportLoadError(int op, String gameName, String url, boolean x5) {
      EventRecord event = new LoadWebViewEvent();
      event.values.put("op", String.valueOf(op));
      event.putValue("game_name", gameName);
      event.putValue("url", url);
      ContentValues values = event.values;
      // x5 is written as 1 or 0, matching setX5.
      values.put("x5", String.valueOf(x5 ? 1 : 0));
      event.send();
   }

   public final LoadWebViewEvent setOp(int op) {
      this.values.put("op", String.valueOf(op));
      return this;
   }

   /**
    * false gives "0" and true gives "1".
    */
   public final LoadWebViewEvent setX5(boolean x5) {
      byte flag = 1;
      ContentValues values = this.values;
      if (!x5) {
         flag = 0;
      }

      values.put("x5", String.valueOf(flag));
      return this;
   }
}
