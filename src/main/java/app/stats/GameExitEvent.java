/*
 * Game exit record whose constructor defaults every field, including source and now_gamename,
 * which reportExit never overwrites. reportExit fills the action, type, name and recommend fields
 * and sends.
 */
package app.stats;

public class GameExitEvent extends EventRecord {
   public GameExitEvent() {
      super("gamemoneysdk_game_exit");
      byte recommend = 0;
      this.values.put("action", String.valueOf(0));
      this.values.put("type_name", String.valueOf(0));
      this.putValue("gamename", "");
      this.values.put("source", String.valueOf(0));
      this.putValue("now_gamename", "");
      this.values.put("recommend", String.valueOf(recommend));
   }

   public void reportExit(byte action, byte typeName, String gameName, Byte recommend) {
      this.values.put("action", String.valueOf(action));
      this.values.put("type_name", String.valueOf(typeName));
      this.putValue("gamename", gameName);
      // Unboxing a null recommend throws NullPointerException before send is reached.
      this.values.put("recommend", String.valueOf((byte)recommend));
      this.send();
   }
}
