/*
 * Holds a shared, mutable map from source keys to loader factories, filled once when the class
 * initializes.
 */
package ads.factory;

import adapter.pangle.loader.PangleAdCreator;

import java.util.HashMap;
import java.util.Map;

public class AdLoaderRegistry {
    public static Map<String, AdLoaderFactory> factories = new HashMap<>();

    static {
        factories.put("穿山甲", new PangleAdCreator());
        try {
            // Reflective lookup: if the class is absent, can't be instantiated or isn't a factory,
            // the exception is swallowed and that key is not registered.
            AdLoaderFactory factory = (AdLoaderFactory) Class.forName("com.talrario.gdtfit.loader.GdtLoaderFactory").newInstance();
            factories.put("优量汇", factory);
        } catch (Exception e) {
            // 可选的加载器不存在时忽略
        }
    }
}
