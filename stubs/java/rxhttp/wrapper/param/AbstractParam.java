// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/** What all Params share: url, method, headers and the assembly flag. */
public abstract class AbstractParam<P extends Param<P>> implements Param<P> {

    private String url;
    private final String method;
    private final Headers.Builder headers = new Headers.Builder();
    private boolean assemblyEnabled = true;

    protected AbstractParam(String url, String method) {
        if (url == null) throw new NullPointerException("url == null");
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    protected final P self() {
        return (P) this;
    }

    @Override
    public String getSimpleUrl() {
        return url;
    }

    @Override
    public String getUrl() {
        if (HttpUrl.parse(url) == null) return url;
        return getHttpUrl().toString();
    }

    @Override
    public P setUrl(String url) {
        if (url == null) throw new NullPointerException("url == null");
        this.url = url;
        return self();
    }

    @Override
    public HttpUrl getHttpUrl() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("The url \"" + url + "\" is not an absolute http(s) url."
                    + " A relative path needs a base url: make it absolute in"
                    + " RxHttpPlugins.init(client).setOnParamAssembly(p -> p.setUrl(baseUrl + p.getSimpleUrl()))");
        }
        return httpUrl;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public P addHeader(String key, String value) {
        headers.add(key, value);
        return self();
    }

    @Override
    public P addAll(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                add(entry.getKey(), entry.getValue());
            }
        }
        return self();
    }

    @Override
    public P setAssemblyEnabled(boolean enabled) {
        this.assemblyEnabled = enabled;
        return self();
    }

    @Override
    public boolean isAssemblyEnabled() {
        return assemblyEnabled;
    }

    /** The request body, or null for a method without one. */
    protected abstract RequestBody buildRequestBody();

    @Override
    public Request buildRequest() {
        return new Request.Builder()
                .url(getHttpUrl())
                .headers(headers.build())
                .method(method, buildRequestBody())
                .build();
    }

    /** One name/value pair, in the order it was added. */
    static final class KeyValue {
        final String key;
        final Object value;

        KeyValue(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    static List<KeyValue> newPairs() {
        return new ArrayList<>();
    }
}
