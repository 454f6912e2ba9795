// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/** Internal check run on every response before it is parsed. */
public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    /** Throws HttpStatusCodeException (with up to 64 KiB of the body) unless the code is 2xx. */
    public static void throwIfFatal(Response response) throws IOException {
        if (response.isSuccessful()) return;
        String result = response.body() == null ? null : response.peekBody(64 * 1024).string();
        throw new HttpStatusCodeException(response, result);
    }
}
