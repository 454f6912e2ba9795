/*
 * Search record whose constructor defaults the search id, action 0, query, game name and result
 * list. The ACTION constants supply boxed action codes 1 to 4 for setAction, and callers send
 * through EventRecord.send().
 */
package app.stats;

public class SearchEvent extends EventRecord {
   public static final Byte ACTION_1 = Byte.valueOf((byte)1);
   public static final Byte ACTION_2 = Byte.valueOf((byte)2);
   public static final Byte ACTION_3 = Byte.valueOf((byte)3);
   public static final Byte ACTION_4 = Byte.valueOf((byte)4);

   public SearchEvent() {
      super("gamemoneysdk_sdk_search");
      this.putValue("search_id", "");
      this.setAction(Byte.valueOf((byte)0));
      this.putValue("search", "");
      this.putValue("gamename", "");
      this.putValue("search_list", "");
   }

   public final SearchEvent setAction(Byte action) {
      // Unboxing a null action throws NullPointerException.
      this.values.put("action", String.valueOf((byte)action));
      return this;
   }
}
