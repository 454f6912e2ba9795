package app.common.utils;

import android.content.Context;

/**
 * The context a login session runs in.
 */
public class SessionContext {
    public final Context context;

    public SessionContext(Context context) {
        this.context = context;
    }
}
