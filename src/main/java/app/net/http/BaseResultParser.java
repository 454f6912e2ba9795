/*
 * Turns an HTTP response body into the requested type through AppContext.parseBody. When the
 * result is a BaseResponse2 that is not ok, it shows the response's message and, for one specific
 * code, calls UserSession.clearAll. A result of any other type is logged and returned unchanged. A
 * JsonSyntaxException is logged together with the request URL and then rethrown, so the caller
 * still sees the parse failure.
 */
package app.net.http;

import app.ui.activitystack.Logger2;
import app.data.model.BaseResponse2;
import app.storage.UserSession;

import com.google.gson.JsonSyntaxException;

import kotlin.jvm.internal.Intrinsics;

import rxhttp.wrapper.parse.AbstractParser;

import app.task.serial.AppContext;

import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class BaseResultParser<T> extends AbstractParser<T> {

    public BaseResultParser() {
        super();
    }

    public BaseResultParser(Type type) {
        super(type);
        Intrinsics.checkNotNullParameter(type, "type");
    }

    @Override
    public T onParse(Response rsp) {
        Intrinsics.checkNotNullParameter(rsp, "response");
        try {
            Object result = AppContext.parseBody(rsp, types[0]);
            if (result instanceof BaseResponse2) {
                // A non-ok response is still returned to the caller after its message is shown;
                // the parser does not throw for a failed code.
                if (!((BaseResponse2) result).isOk()) {
                    // 全局提示
                    ((BaseResponse2) result).showMsg();
                    // 特殊处理一些错误
                    if (((BaseResponse2) result).getCode() == -200001) {
                        UserSession.clearAll();
                    }
                }
            } else {
                Logger2.logInfo("Response is not BaseResult");
            }
            // Unchecked cast: whatever parseBody produced for types[0] is handed back as T without
            // further checking.
            return (T) result;
        } catch (JsonSyntaxException e) {
            // Starts as an empty string so the log line still has text when the request or its URL
            // is null; when present, the HttpUrl is joined to the message through its toString.
            Object url = "";
            Request request = rsp.request();
            if (request != null) {
                HttpUrl httpUrl = request.url();
                if (httpUrl != null) {
                    url = httpUrl;
                }
            }
            Logger2.logError(new Object[]{url + " throw JsonSyntaxException"});
            throw e;
        }
    }
}
