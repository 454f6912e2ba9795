// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/** The server answered with a status code outside 200..299. */
public final class HttpStatusCodeException extends IOException {

    private final String statusCode;

    public HttpStatusCodeException(Response response, String result) {
        super(describe(response, result));
        this.statusCode = String.valueOf(response.code());
    }

    private static String describe(Response response, String result) {
        Request request = response.request();
        StringBuilder sb = new StringBuilder()
                .append(response.code()).append(' ').append(response.message())
                .append(", ").append(request.method()).append(' ').append(request.url());
        if (result != null && !result.isEmpty()) sb.append(", body: ").append(result);
        return sb.toString();
    }

    /** The HTTP status code as text, e.g. "404" or "416". */
    public String getStatusCode() {
        return statusCode;
    }
}
