/*
 * Token error record that stores the scene, error code, message and two extras in one call and
 * sends at once; null strings are left out.
 */
package app.stats;

public class TokenErrorEvent extends EventRecord {

   public TokenErrorEvent() {
      super("gamemoneysdk_token_err");
   }

   public void reportError(int scene, int errorCode, String message, String extra1, String extra2) {
      this.values.put("scene", String.valueOf(scene));
      this.values.put("errcode", String.valueOf(errorCode));
      this.putValue("msg", message);
      this.putValue("extra1", extra1);
      this.putValue("extra2", extra2);
      this.send();
   }
}
