/*
 * Receives a list of cube layout entries so an implementer can build its layout from them.
 */
package app.cube.layout;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import java.util.List;

public interface LayoutCallback {
   void setupLayout(List<CubeLayoutInfo> layouts);
}
