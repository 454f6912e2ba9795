// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

/** A request whose body is one JSON object built from the added parameters. */
public class JsonParam extends AbstractParam<JsonParam> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Map<String, Object> bodyParam = new LinkedHashMap<>();

    public JsonParam(String url, String method) {
        super(url, method);
    }

    @Override
    public JsonParam add(String key, Object value) {
        if (key == null) throw new NullPointerException("key == null");
        if (value != null) bodyParam.put(key, value);
        return this;
    }

    /** Adds every member of a JSON object given as text, e.g. {"page":0,"per_page":20}. */
    public JsonParam addAll(String jsonObject) {
        return addAll(JsonParser.parseString(jsonObject).getAsJsonObject());
    }

    /** Adds every member of the JSON object. */
    public JsonParam addAll(JsonObject jsonObject) {
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            bodyParam.put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(GsonUtil.toJson(bodyParam), JSON);
    }
}
