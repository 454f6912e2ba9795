/*
 * Record for the game-time event that sets only its name; callers must put any fields before
 * sending.
 */
package app.stats;

public class GameTimeEvent extends EventRecord {
   public GameTimeEvent() {
      super("gamemoneysdk_sdk_gametime");
   }
}
