/*
 * Holds account-endpoint URLs built by appending fixed paths to AdConfigHolder's base URL. They
 * are evaluated once, when the interface is first initialized, so a base URL or testMode set later
 * is not picked up. Several constants share a path under two names, such as loginUrl and
 * mobileLoginUrl. The stats and challenge-config URLs switch hosts on testMode instead of using
 * the base URL.
 */
package app.cmgame;

import app.game.misc.AdConfigHolder;
import app.util.StringUtils;

public interface ApiUrls
{
    public static final String sendVerifyCodeUrl = AdConfigHolder.getBaseUrl() + "/xyx_sdk/user/send_verify_code";
    public static final String checkMobileUrl = AdConfigHolder.getBaseUrl() + "/xyx_sdk/user/check_mobile";
    public static final String loginUrl = AdConfigHolder.getBaseUrl() + "/xyx_sdk/user/login";
    public static final String bindUrl = AdConfigHolder.getBaseUrl() + "/xyx_sdk/user/bind";
    public static final String touristLoginUrl = AdConfigHolder.getBaseUrl() + "/xyx_sdk/user/tourist_login";
    public static final String refreshTokenUrl = AdConfigHolder.getBaseUrl() + "/xyx_sdk/user/refresh_token";
    public static final String authLoginUrl = AdConfigHolder.getBaseUrl() + "/xyx_sdk/user/auth_login";
    public static final String mobileCheckUrl = AdConfigHolder.getBaseUrl() + "/xyx_sdk/user/check_mobile";
    public static final String verifyCodeUrl = AdConfigHolder.getBaseUrl() + "/xyx_sdk/user/send_verify_code";
    public static final String bindMobileUrl = AdConfigHolder.getBaseUrl() + "/xyx_sdk/user/bind";
    public static final String mobileLoginUrl = AdConfigHolder.getBaseUrl() + "/xyx_sdk/user/login";
    public static final String gameStatsUrl = StringUtils.appendTwo(new StringBuilder(), AdConfigHolder.testMode ? "http://tasks-test.example" : "https://tasks.example", "/aixtask/get_stats");
    public static final String challengeConfigUrl = AdConfigHolder.testMode ? "https://static-config.example/testconfig/challenge_config/game_challenge.json" : "https://static-config.example/h5config/challenge_config/game_challenge.json";
}
