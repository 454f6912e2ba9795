package auth.core.sdk;

import android.content.Context;

import com.cmic.sso.sdk.auth.AuthnHelper;

/**
 * State of the pre-check (number pre-fetch): the application context and operator helper it runs
 * with, and how many times it has been retried. AuthManager.startPreCheck fills it. Obtain it only
 * through getInstance.
 */
public class AuthCore {
    private static volatile AuthCore instance;

    public Context context;
    public AuthnHelper authHelper;
    public int retryCount;

    public static AuthCore getInstance() {
        if (instance == null) {
            synchronized (AuthCore.class) {
                if (instance == null) {
                    instance = new AuthCore();
                }
            }
        }
        return instance;
    }
}
