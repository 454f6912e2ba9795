// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.param;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/** A request without body (GET): the parameters go in the query string. */
public class NoBodyParam extends AbstractParam<NoBodyParam> {

    private final List<KeyValue> queryParams = newPairs();

    public NoBodyParam(String url, String method) {
        super(url, method);
    }

    @Override
    public NoBodyParam add(String key, Object value) {
        if (key == null) throw new NullPointerException("key == null");
        if (value != null) queryParams.add(new KeyValue(key, value));
        return this;
    }

    @Override
    public HttpUrl getHttpUrl() {
        HttpUrl base = super.getHttpUrl();
        if (queryParams.isEmpty()) return base;
        HttpUrl.Builder builder = base.newBuilder();
        for (KeyValue pair : queryParams) {
            builder.addQueryParameter(pair.key, String.valueOf(pair.value));
        }
        return builder.build();
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }
}
