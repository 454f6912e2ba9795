/*
 * Records one download-and-unzip outcome: the action, zip URL, timings, error, size and two extras
 * are stored and sent in one call.
 */
package app.stats;

public class FirstPacketEvent extends EventRecord {
   public FirstPacketEvent() {
      super("gamemoneysdk_firstpacket");
   }

   public void reportDownload(int action, String zipUrl, int downloadTime, int unzipTime, String error, long downloadSize, String extra1, String extra2) {
      this.values.put("action", String.valueOf(action));
      this.putValue("zip_url", zipUrl);
      this.values.put("download_time", String.valueOf(downloadTime));
      this.values.put("unzip_time", String.valueOf(unzipTime));
      this.putValue("err", error);
      // The long size is turned into text with a StringBuilder and then goes through putValue like
      // the other strings.
      StringBuilder builder = new StringBuilder();
      builder.append(downloadSize);
      this.putValue("download_size", builder.toString());
      this.putValue("extra1", extra1);
      this.putValue("extra2", extra2);
      this.send();
   }
}
