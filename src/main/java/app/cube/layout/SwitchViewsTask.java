/*
 * Runnable that shows the CubeView's recycler and hides its loading view, switching from the
 * loading state to the content.
 */
package app.cube.layout;

import android.view.View;

import com.cmcm.cmgame.common.view.cubeview.CubeView;

public class SwitchViewsTask implements Runnable {
   public final LayoutHost host;

   public SwitchViewsTask(LayoutHost host) {
      this.host = host;
   }

   @Override
   public void run() {
      // As in ShowCubesTask, this requires the host callback to be a CubeView.
      CubeView cubeView = (CubeView) this.host.listener;
      cubeView.recyclerView.setVisibility(View.VISIBLE);
      ((CubeView) this.host.listener).loadingView.setVisibility(View.GONE);
   }
}
