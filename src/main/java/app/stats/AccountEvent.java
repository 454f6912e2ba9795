/*
 * Account event record that fills scene, action and two extra fields and sends them in one call;
 * null strings are left out.
 */
package app.stats;

public class AccountEvent extends EventRecord {
   public AccountEvent() {
      super("gamemoneysdk_account");
   }

   public void reportAccount(String scene, int action, String extra1, String extra2) {
      this.putValue("scene", scene);
      this.values.put("action", String.valueOf(action));
      this.putValue("extra1", extra1);
      this.putValue("extra2", extra2);
      this.send();
   }
}
