// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Reads the JSON body into T with Gson (the text itself when T is String). T comes from the
 * subclass's type argument (object : SimpleParser<Foo>() {}) or from the constructor.
 */
public class SimpleParser<T> extends AbstractParser<T> {

    protected SimpleParser() {
        super();
    }

    public SimpleParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        return convert(response, types[0]);
    }
}
