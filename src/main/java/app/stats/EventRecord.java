/*
 * Base for analytics records. Subclasses put string fields into a ContentValues map, and send()
 * passes that map with the event name to EventReporter and marks the record as sent.
 */
package app.stats;

import app.report.EventReporter;

import android.content.ContentValues;
import android.text.TextUtils;

public class EventRecord {
   public boolean sent;
   public ContentValues values;
   public final String eventName;

   public EventRecord(String eventName) {
      this.values = new ContentValues();
      this.eventName = eventName;
   }

   public final void send() {
      if (!TextUtils.isEmpty(this.eventName)) {
         this.values.size();
      }

      this.sent = true;
      EventReporter.debug = true;
      EventReporter.report(this.eventName, this.values, true);
   }

   /**
    * A null value is dropped, so the key stays absent or keeps its earlier value; a non-empty
    * value has each '&' replaced, e.g. "a&b" becomes "a_b".
    */
   public void putValue(String key, String value) {
      if (value != null) {
         String escaped = value;
         if (!TextUtils.isEmpty(value)) {
            escaped = value.replace("&", "_");
         }

         this.values.put(key, escaped);
      }
   }
}
