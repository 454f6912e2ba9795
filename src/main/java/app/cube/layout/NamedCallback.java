/*
 * Layout target that only records a host and a name; it adds no behaviour of its own.
 */
package app.cube.layout;

import gamesdk.cube.layout.CubeLayoutModel;

public class NamedCallback implements CubeLayoutModel.LayoutTarget {
   public final LayoutHost host;
   public final String name;

   public NamedCallback(LayoutHost host, String name) {
      this.host = host;
      this.name = name;
   }
}
