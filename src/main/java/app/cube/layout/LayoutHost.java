/*
 * Pairs a layout callback with a Handler bound to the main looper, through which UI-thread work
 * can be posted.
 */
package app.cube.layout;

import android.os.Handler;
import android.os.Looper;

public class LayoutHost {
   public LayoutCallback listener;
   public Handler mainHandler = new Handler(Looper.getMainLooper());

   public LayoutHost(LayoutCallback listener) {
      this.listener = listener;
   }
}
