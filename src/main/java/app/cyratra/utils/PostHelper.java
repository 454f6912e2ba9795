/*
 * Starts a MeiQiaChatLauncher task, built from a context and an optional parameter map, in a new
 * RxLifeScope. The masked overload lets callers ask for the default instead of passing a map.
 */
package app.cyratra.utils;

import app.net.http.AdConstants;
import com.rxjava.rxlife.RxLifeScope;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class PostHelper {

    public static final HashMap<String, String> cache = new HashMap<>();
    public static final PostHelper INSTANCE = new PostHelper();

    public static final void postRequest(Context ctx, Map<String, String> params) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // A fresh scope is made on each call, so calls share no scope with one another.
        RxLifeScope.launch$default(new RxLifeScope(), new MeiQiaChatLauncher(ctx, params, null),
                AdConstants.INSTANCE, null, null, 12);
    }

    /**
     * This overload passes null params only when the mask requests the default.
     */
    public static void postRequest(Context context, Map params, int mask) {
        // Only bit value 2 matters. For example, mask 2 or 3 gives 2 and passes null, while mask
        // 0, 1 or 4 gives 0 and passes the given map.
        int paramsMask = mask & 2;
        postRequest(context, paramsMask != 0 ? null : params);
    }

}
