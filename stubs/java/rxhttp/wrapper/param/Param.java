// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The parts of one request: url, method, headers and parameters. How parameters travel depends
 * on the kind: NoBodyParam (GET) puts them in the query, FormParam sends a form (multipart once a
 * file is added), JsonParam sends a JSON object.
 */
public interface Param<P extends Param<P>> {

    /** The url as given (or as last set by setUrl), without the parameters added to this Param. */
    String getSimpleUrl();

    /**
     * The url the request goes to: for a GET the query parameters are included. A url that is not
     * absolute yet is returned as getSimpleUrl() returns it.
     */
    String getUrl();

    /** Replaces the url; the parameters added so far stay. */
    P setUrl(String url);

    /** The absolute url with the query parameters; fails if the url is not absolute. */
    HttpUrl getHttpUrl();

    String getMethod();

    /** Adds one parameter; a null value is left out. */
    P add(String key, Object value);

    /** Adds every entry of the map (null values are left out). */
    P addAll(Map<String, ?> map);

    P addHeader(String key, String value);

    /** Whether RxHttpPlugins' param assembly hook runs for this Param (default true). */
    P setAssemblyEnabled(boolean enabled);

    boolean isAssemblyEnabled();

    /** The okhttp request for this Param. */
    Request buildRequest();
}
