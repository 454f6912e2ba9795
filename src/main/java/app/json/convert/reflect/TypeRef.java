package app.json.convert.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Names a generic type for JSON parsing: new TypeRef<List<X>>() {} keeps List<X>.
 */
public abstract class TypeRef<T> {

    protected TypeRef() {
    }

    /** The type given as T by the anonymous subclass. */
    public Type getType() {
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
