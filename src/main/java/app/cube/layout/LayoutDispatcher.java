/*
 * Holds one process-wide list of index-change listeners. The holder class creates the instance
 * lazily, so the private constructor runs once, on first access to INSTANCE.
 */
package app.cube.layout;

import java.util.ArrayList;
import java.util.List;

public class LayoutDispatcher {
   public List<LayoutListener> listeners;

   private LayoutDispatcher() {
      this.listeners = new ArrayList<LayoutListener>();
   }

   public interface LayoutListener {
      void onIndexChanged(int index);
   }

   public static final class SingletonHolder {
      public static final LayoutDispatcher INSTANCE = new LayoutDispatcher();
   }
}
