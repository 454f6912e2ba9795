/*
 * Maps deep-link keys such as "game", "h5" or "vip" to handler objects, filled once by a static
 * initializer when the class is first loaded. Each key holds one handler instance, which is reused
 * on every lookup of that key.
 */
package deeplink.router;

import deeplink.router.handlers.CubeHandler;
import deeplink.router.handlers.GameHandler;
import deeplink.router.handlers.LoginHandler;
import deeplink.router.handlers.LuckyDrawHandler;
import deeplink.router.handlers.MembershipHandler;
import deeplink.router.handlers.SearchHandler;
import deeplink.router.handlers.SceneViewHandler;
import deeplink.router.handlers.WebHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>主题: 处理注册表
 */
public class HandlerRegistry {

    /**
     * A plain HashMap, so looking up a key that is not registered returns null.
     */
    public static final Map<String, UriHandler> handlers = new HashMap<>();

    static {
        handlers.put("game", new GameHandler());
        handlers.put("cube", new CubeHandler());
        handlers.put("h5", new WebHandler());
        handlers.put("login", new LoginHandler());
        handlers.put("lucky_draw", new LuckyDrawHandler());
        handlers.put("vip", new MembershipHandler());
        handlers.put("search", new SearchHandler());
        handlers.put("refresh_card", new SceneViewHandler());
    }

}
