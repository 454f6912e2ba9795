// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.callback;

/** A function from T to R (used by RxHttpPlugins.setOnParamAssembly). */
public interface Function<T, R> {

    R apply(T t);
}
