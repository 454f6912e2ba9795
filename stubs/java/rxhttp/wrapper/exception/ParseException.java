// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/** A 2xx answer that could not be turned into the expected result. */
public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(response == null ? message : message + " (" + response.request().method() + " " + response.request().url() + ")");
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
