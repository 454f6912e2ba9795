/*
 * Resolves the base URL once at class initialization: a fixed test host when testMode is set,
 * otherwise AdConfigHolder's base URL.
 */
package app.cmgame;

import app.game.misc.AdConfigHolder;

public class ApiBaseUrl {
    public static final String BASE_URL = AdConfigHolder.testMode ? "http://ops-test.example" : AdConfigHolder.getBaseUrl();
}
