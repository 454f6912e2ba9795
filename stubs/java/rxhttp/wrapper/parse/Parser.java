// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/** Turns an okhttp response (already checked to be 2xx) into a T. */
public interface Parser<T> {

    T onParse(Response response) throws IOException;
}
