package app.open.provider;

import android.content.Context;

import app.task.serial.AppContext;

/**
 * The FileProvider authority through which files are handed to QQ for an app id: the app's own
 * "&lt;package&gt;.fileprovider" (the one the app uses everywhere). Null before there is a context.
 */
public final class AuthorityProvider {

    private AuthorityProvider() {
    }

    public static String getAuthority(String appId) {
        Context context = AppContext.getContext();
        return context == null ? null : context.getPackageName() + ".fileprovider";
    }
}
