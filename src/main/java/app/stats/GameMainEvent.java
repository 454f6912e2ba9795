/*
 * Main-screen game record. The constructor seeds every field with a default, chained setters
 * change the numeric fields, and three report methods (banner, game click with coordinates, theme)
 * overwrite their own fields and send. A field that a report does not touch keeps its constructor
 * or setter value, so setters must be called before the report method.
 */
package app.stats;

import app.cmgame.CmGameSdk;
import gamesdk.core.base.GameConfig;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.AdConfigHolder;

import android.content.Context;

import java.util.List;

public class GameMainEvent extends EventRecord {
   public GameMainEvent() {
      super("gamemoneysdk_sdk_game_main");
      this.putValue("gamename", "");
      this.putValue("tab", "");
      this.setAction(0);
      this.setX((short)0);
      this.setY((short)0);
      this.putValue("game_type", "");
      GameConfig config = CmGameSdk.gameConfig;
      Context context = AdConfigHolder.context;
      this.putValue("sdk_ver", "2.1.4_202110211134");
      this.putValue("type_name", "");
      this.putValue("theme_name", "");
      this.setThemeStyle(0);
      this.setGameState(0);
      this.setPage(0);
      this.setMainStyle(0);
      this.putValue("banner", "");
      // config_ver is the stored cube order version read with a default of 0 and written as
      // decimal text.
      this.putValue("config_ver", Integer.toString(GameUtils.getSpInt("sp_sdk_cube_order_version", 0)));
   }

   /**
    * Only action, banner and tab change; the coordinates, theme and other fields keep their
    * earlier values.
    */
   public void reportBanner(int action, String banner, String tab) {
      this.values.put("action", String.valueOf(action));
      this.putValue("banner", banner);
      this.putValue("tab", tab);
      this.send();
   }

   /**
    * Logs the name and coordinates first, e.g. "gameName=foo, x=3, y=5". Any exception while
    * storing or sending is swallowed, so the caller never sees a failed report.
    */
   public void reportGameMain(String gameName, String gameType, int action, short x, short y, int mainStyle) {
      StringBuilder builder = new StringBuilder("gameName=");
      builder.append(gameName);
      builder.append(", x=");
      builder.append(x);
      builder.append(", y=");
      builder.append(y);
      String message = builder.toString();
      BaseLogger.defaultInstance.debug("gamemoneysdk_game_main", message);

      try {
         this.putValue("gamename", gameName);
         this.values.put("action", String.valueOf(action));
         this.values.put("x", String.valueOf(x));
         this.values.put("y", String.valueOf(y));
         // sdk_ver is overwritten with an empty string here, so game-click reports do not carry
         // the version set in the constructor.
         this.putValue("sdk_ver", "");
         this.putValue("game_type", gameType);
         this.values.put("main_style", String.valueOf(mainStyle));
         this.send();
      } catch (Exception e) {
      }
   }

   /**
    * Each setter returns this so calls can be chained, e.g. new
    * GameMainEvent().setPage(2).setMainStyle(1).
    */
   public GameMainEvent setAction(int action) {
      this.values.put("action", String.valueOf(action));
      return this;
   }

   public GameMainEvent setGameState(int gameState) {
      this.values.put("game_state", String.valueOf(gameState));
      return this;
   }

   public GameMainEvent setMainStyle(int mainStyle) {
      this.values.put("main_style", String.valueOf(mainStyle));
      return this;
   }

   public GameMainEvent setPage(int page) {
      this.values.put("page", String.valueOf(page));
      return this;
   }

   public GameMainEvent setThemeStyle(int themeStyle) {
      this.values.put("theme_style", String.valueOf(themeStyle));
      return this;
   }

   /**
    * Only action, type_name, tab and theme_name change; banner and the coordinates keep their
    * earlier values.
    */
   public void reportTheme(int action, String typeName, String tab, String themeName) {
      this.values.put("action", String.valueOf(action));
      this.putValue("type_name", typeName);
      this.putValue("tab", tab);
      this.putValue("theme_name", themeName);
      this.send();
   }

   public GameMainEvent setX(short x) {
      this.values.put("x", String.valueOf(x));
      return this;
   }

   public GameMainEvent setY(short y) {
      this.values.put("y", String.valueOf(y));
      return this;
   }

   // Joins the items with commas; null or empty list gives ""
   public static String joinList(List<String> list) {
      if (list != null && list.size() != 0) {
         StringBuilder builder = new StringBuilder();
         for (String item : list) {
            // A comma goes only between items, so ["a","b"] gives "a,b"; a null item appends the
            // text "null".
            if (builder.length() != 0) {
               builder.append(",");
            }
            builder.append(item);
         }
         return builder.toString();
      }
      return "";
   }
}
