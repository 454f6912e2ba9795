/*
 * Runnable that, when run, passes a captured layout list to the host's current callback; the list
 * is raw-typed and is handed on unchanged.
 */
package app.cube.layout;

import java.util.List;

public class LayoutUpdateTask implements Runnable {
   public final LayoutHost host;
   public final List layouts;

   public LayoutUpdateTask(LayoutHost host, List layouts) {
      this.host = host;
      this.layouts = layouts;
   }

   @Override
   public void run() {
      this.host.listener.setupLayout(this.layouts);
   }
}
