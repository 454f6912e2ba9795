/*
 * Holds one shared map from a string key to a list of UriMatcher instances, which starts out
 * empty.
 */
package deeplink.router;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>主题: 匹配注册表
 */
public class MatcherRegistry {

    public static Map<String, List<UriMatcher>> matchers = new HashMap<>();

}
