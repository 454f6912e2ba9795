// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.param;

import com.google.gson.JsonObject;

/** What RxHttp.postJson returns: a JSON object body. */
public class RxHttpJsonParam extends RxHttp<JsonParam, RxHttpJsonParam> {

    public RxHttpJsonParam(JsonParam param) {
        super(param);
    }

    /** Adds every member of a JSON object given as text. */
    public RxHttpJsonParam addAll(String jsonObject) {
        param.addAll(jsonObject);
        return this;
    }

    public RxHttpJsonParam addAll(JsonObject jsonObject) {
        param.addAll(jsonObject);
        return this;
    }
}
