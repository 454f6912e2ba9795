/*
 * Ad action event whose constructor pre-fills every field with a default, so each report carries
 * the full key set. reportAd then overwrites the ad-specific fields, refreshes the network type
 * and sends.
 */
package app.stats;

import app.game.misc.AdConfigHolder;

public class AdActionEvent extends EventRecord {
   public AdActionEvent() {
      super("gamemoneysdk_sdk_ad_action");
      // Timestamp in whole seconds, fixed when the record is built rather than when it is sent;
      // for example, 12345 ms becomes 12.
      long uptime = System.currentTimeMillis() / 1000L;
      this.values.put("uptime2", String.valueOf(uptime));
      int network = GameUtils.getNetworkType(AdConfigHolder.getContext());
      this.values.put("network", String.valueOf(network));
      this.putValue("posid", "app_h5");
      this.putValue("rawid", "");
      this.putValue("adtitle", "");
      this.putValue("apname", "");
      this.values.put("position", String.valueOf(0));
      this.values.put("version", String.valueOf(1));
      this.values.put("action", String.valueOf(0));
      this.values.put("errcode", String.valueOf(0));
      this.putValue("pagetype", "");
      this.putValue("pagename", "");
      this.putValue("adstyle", "");
      this.putValue("adchannel", "");
      this.putValue("sdk_ver", "");
   }

   public void reportAd(String apName, String rawId, String adTitle, byte action, String pageType, String pageName, String adStyle, String adChannel) {
      // The network type is read again because it may have changed since construction. posid,
      // position, version, errcode and uptime2 keep their constructor values.
      int network = GameUtils.getNetworkType(AdConfigHolder.getContext());
      this.values.put("network", String.valueOf(network));
      this.putValue("apname", apName);
      this.putValue("rawid", rawId);
      this.putValue("adtitle", adTitle);
      // The byte action is stored as its signed decimal text.
      this.values.put("action", String.valueOf(action));
      this.putValue("pagetype", pageType);
      this.putValue("pagename", pageName);
      this.putValue("adstyle", adStyle);
      this.putValue("adchannel", adChannel);
      this.send();
   }
}
