// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * A Parser that knows its target type. Created without a type, it reads T from the type
 * arguments of its subclass, so it is used as a type token: object : SimpleParser<Foo<Bar>>() {}
 * or class FooType : SimpleParser<Foo>().
 */
public abstract class AbstractParser<T> implements Parser<T> {

    /** types[0] is the target type T. */
    protected final Type[] types;

    protected AbstractParser() {
        types = new Type[]{typeArgumentOf(getClass())};
    }

    public AbstractParser(Type type) {
        if (type == null) throw new NullPointerException("type == null");
        types = new Type[]{type};
    }

    /**
     * Reads the whole body and converts it to type: the text itself for String, otherwise Gson's
     * reading of the JSON (a malformed body throws Gson's JsonSyntaxException). An empty or
     * "null" body throws ParseException.
     */
    @SuppressWarnings("unchecked")
    protected final <R> R convert(Response response, Type type) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new ParseException(String.valueOf(response.code()), "The response has no body", response);
        }
        String text = body.string();
        if (type == String.class) return (R) text;
        // This stub always reads the body with GsonUtil's Gson; rxhttp's own AbstractParser hands
        // it to the converter set on the request or in RxHttpPlugins, which is Gson by default.
        R result = GsonUtil.fromJson(text, type);
        if (result == null) {
            throw new ParseException(String.valueOf(response.code()),
                    "Empty body, cannot be read as " + type.getTypeName(), response);
        }
        return result;
    }

    private static Type typeArgumentOf(Class<?> subclass) {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> c = subclass;
        while (c != null && c != AbstractParser.class) {
            Type generic = c.getGenericSuperclass();
            Class<?> superclass = c.getSuperclass();
            if (generic instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) generic).getActualTypeArguments();
                TypeVariable<?>[] vars = superclass.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    bindings.put(vars[i], resolve(args[i], bindings));
                }
            }
            c = superclass;
        }
        Type type = bindings.get(AbstractParser.class.getTypeParameters()[0]);
        if (type == null || hasTypeVariable(type)) {
            throw new IllegalStateException(subclass.getName() + " does not fix the parser's type argument"
                    + " (found " + (type == null ? "none" + ")" : type.getTypeName() + ")")
                    + "; declare it as a subclass with a concrete type, e.g. object : SimpleParser<Foo>() {}");
        }
        return type;
    }

    private static Type resolve(Type type, Map<TypeVariable<?>, Type> bindings) {
        if (type instanceof TypeVariable) {
            Type bound = bindings.get(type);
            return bound != null ? bound : type;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments().clone();
            boolean changed = false;
            for (int i = 0; i < args.length; i++) {
                Type resolved = resolve(args[i], bindings);
                if (resolved != args[i]) {
                    args[i] = resolved;
                    changed = true;
                }
            }
            return changed ? TypeToken.getParameterized(p.getRawType(), args).getType() : type;
        }
        if (type instanceof GenericArrayType) {
            Type component = ((GenericArrayType) type).getGenericComponentType();
            Type resolved = resolve(component, bindings);
            return resolved != component ? TypeToken.getArray(resolved).getType() : type;
        }
        return type;
    }

    private static boolean hasTypeVariable(Type type) {
        if (type instanceof TypeVariable) return true;
        if (type instanceof ParameterizedType) {
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (hasTypeVariable(arg)) return true;
            }
            return false;
        }
        if (type instanceof GenericArrayType) {
            return hasTypeVariable(((GenericArrayType) type).getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            for (Type bound : ((WildcardType) type).getUpperBounds()) {
                if (hasTypeVariable(bound)) return true;
            }
            for (Type bound : ((WildcardType) type).getLowerBounds()) {
                if (hasTypeVariable(bound)) return true;
            }
        }
        return false;
    }
}
