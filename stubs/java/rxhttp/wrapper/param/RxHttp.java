// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.param;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.IRxHttp;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.exception.ExceptionHelper;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.SimpleParser;

/**
 * Entry point: RxHttp.get / postForm / postJson start a request, parameters and settings are
 * chained on it, then it runs either as an Observable (asClass / asParser) or, from Kotlin, as an
 * Await (rxhttp.toParser / rxhttp.toDownload).
 */
public class RxHttp<P extends Param<P>, R extends RxHttp<P, R>> implements IRxHttp {

    /** The request's parameters (also available through getParam()). */
    public final P param;

    private OkHttpClient okClient;
    private long connectTimeoutMillis;
    private long readTimeoutMillis;
    private long writeTimeoutMillis;
    private long breakDownloadOffSize;

    protected RxHttp(P param) {
        this.param = param;
    }

    /** A GET request; parameters go in the query string. */
    public static RxHttpNoBodyParam get(String url, Object... formatArgs) {
        return new RxHttpNoBodyParam(new NoBodyParam(format(url, formatArgs), "GET"));
    }

    /** A POST with a form body (multipart once a file is added). */
    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(new FormParam(format(url, formatArgs), "POST"));
    }

    /** A POST with a JSON object body. */
    public static RxHttpJsonParam postJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(new JsonParam(format(url, formatArgs), "POST"));
    }

    private static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    @SuppressWarnings("unchecked")
    protected final R self() {
        return (R) this;
    }

    public P getParam() {
        return param;
    }

    public R add(String key, Object value) {
        param.add(key, value);
        return self();
    }

    public R addAll(Map<String, ?> map) {
        param.addAll(map);
        return self();
    }

    /** Runs this request with the given client instead of the one from RxHttpPlugins. */
    public R setOkClient(OkHttpClient okClient) {
        if (okClient == null) throw new NullPointerException("okClient == null");
        this.okClient = okClient;
        return self();
    }

    /** Connect timeout for this request only, in milliseconds. */
    public R connectTimeout(long millis) {
        connectTimeoutMillis = millis;
        return self();
    }

    /** Read timeout for this request only, in milliseconds. */
    public R readTimeout(long millis) {
        readTimeoutMillis = millis;
        return self();
    }

    /** Write timeout for this request only, in milliseconds. */
    public R writeTimeout(long millis) {
        writeTimeoutMillis = millis;
        return self();
    }

    /**
     * Asks for the bytes from startIndex to endIndex (to the end when endIndex is negative). With
     * connectLastProgress a download appends to the existing file and counts its progress from
     * startIndex.
     */
    public R setRangeHeader(long startIndex, long endIndex, boolean connectLastProgress) {
        String range = "bytes=" + startIndex + "-" + (endIndex >= startIndex ? String.valueOf(endIndex) : "");
        param.addHeader("RANGE", range);
        breakDownloadOffSize = connectLastProgress ? startIndex : 0;
        return self();
    }

    @Override
    public long getBreakDownloadOffSize() {
        return breakDownloadOffSize;
    }

    /** The client this request runs on: its own, else RxHttpPlugins', with its own timeouts. */
    public OkHttpClient getOkHttpClient() {
        OkHttpClient client = okClient != null ? okClient : RxHttpPlugins.getOkHttpClient();
        if (connectTimeoutMillis == 0 && readTimeoutMillis == 0 && writeTimeoutMillis == 0) {
            return client;
        }
        OkHttpClient.Builder builder = client.newBuilder();
        if (connectTimeoutMillis != 0) builder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
        if (readTimeoutMillis != 0) builder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
        if (writeTimeoutMillis != 0) builder.writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    /** The okhttp request, after RxHttpPlugins' param assembly hook (run once per request). */
    public Request buildRequest() {
        return assembledParam().buildRequest();
    }

    private Param<?> assembled;

    private synchronized Param<?> assembledParam() {
        if (assembled == null) {
            assembled = RxHttpPlugins.onParamAssembly(param);
        }
        return assembled;
    }

    @Override
    public Call newCall() {
        return getOkHttpClient().newCall(buildRequest());
    }

    /**
     * An Observable that, on subscription, runs the request on Schedulers.io(), fails with
     * HttpStatusCodeException on a non-2xx answer and otherwise emits what the parser makes of
     * the response. Disposing cancels the call.
     */
    public <T> Observable<T> asParser(Parser<T> parser) {
        if (parser == null) throw new NullPointerException("parser == null");
        return Observable.<T>create(emitter -> {
            Call call = newCall();
            emitter.setCancellable(call::cancel);
            T result;
            try (Response response = call.execute()) {
                ExceptionHelper.throwIfFatal(response);
                result = parser.onParse(response);
                if (result == null) {
                    throw new NullPointerException("The parser " + parser.getClass().getName() + " returned null");
                }
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // After a dispose the error (usually "Canceled") has nowhere to go and is dropped.
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    /** asParser with a parser that reads the JSON answer into the given class. */
    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(new SimpleParser<T>(type));
    }
}
