/*
 * Runnable that renders a captured cube list into the host's CubeView recycler and skips the
 * render when the list is empty.
 */
package app.cube.layout;

import app.stats.GameUtils;

import com.cmcm.cmgame.common.view.cubeview.CubeView;

import java.util.List;

public class ShowCubesTask implements Runnable {
   public final LayoutHost host;
   public final List cubes;

   public ShowCubesTask(LayoutHost host, List cubes) {
      this.host = host;
      this.cubes = cubes;
   }

   @Override
   public void run() {
      LayoutCallback callback = this.host.listener;
      List list = this.cubes;
      // The host's callback must really be a CubeView; any other LayoutCallback makes this cast
      // throw ClassCastException.
      CubeView view = (CubeView) callback;
      if (GameUtils.isNotEmpty(list)) {
         view.recyclerView.renderData(list, true);
      }
   }
}
