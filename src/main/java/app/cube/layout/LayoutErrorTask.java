package app.cube.layout;

import com.cmcm.cmgame.common.view.cubeview.CubeView;

/** Runs on the UI thread when a page's layout is missing: the page shows its empty view. */
public class LayoutErrorTask implements Runnable {
    public final LayoutHost host;

    public LayoutErrorTask(LayoutHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        LayoutCallback listener = host.listener;
        if (listener instanceof CubeView) {
            ((CubeView) listener).showEmptyView();
        }
    }
}
