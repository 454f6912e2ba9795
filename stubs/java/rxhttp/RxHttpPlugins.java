// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Param;

/**
 * Global settings: the OkHttpClient every request uses, and a hook that sees (and may change)
 * every Param just before its request is built, e.g. to make a relative url absolute and to
 * add common headers.
 */
public final class RxHttpPlugins {

    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    private volatile OkHttpClient okClient;
    private volatile Function<? super Param<?>, ? extends Param<?>> onParamAssembly;

    private RxHttpPlugins() {
    }

    /** Sets the client all requests go through; returns the plugins for further settings. */
    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        if (okHttpClient == null) throw new NullPointerException("okHttpClient == null");
        plugins.okClient = okHttpClient;
        return plugins;
    }

    /** The client set by init, or a default OkHttpClient when init was never called. */
    public static OkHttpClient getOkHttpClient() {
        OkHttpClient client = plugins.okClient;
        if (client == null) {
            synchronized (plugins) {
                client = plugins.okClient;
                if (client == null) {
                    client = new OkHttpClient();
                    plugins.okClient = client;
                }
            }
        }
        return client;
    }

    /**
     * The hook called once per request, before the request is built, for every Param whose
     * assembly is enabled (see Param.setAssemblyEnabled). It returns the Param to use, usually
     * the one it was given.
     */
    public RxHttpPlugins setOnParamAssembly(Function<? super Param<?>, ? extends Param<?>> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    /** Runs the assembly hook on p (internal: called by RxHttp when it builds a request). */
    public static Param<?> onParamAssembly(Param<?> p) {
        Function<? super Param<?>, ? extends Param<?>> f = plugins.onParamAssembly;
        if (f == null || p == null || !p.isAssemblyEnabled()) return p;
        Param<?> result = f.apply(p);
        if (result == null) throw new NullPointerException("onParamAssembly returned null");
        return result;
    }
}
