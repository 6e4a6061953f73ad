package json.adapter;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * Type helpers of the adapters: the raw class of a declared type, and whether a class is written
 * as a plain JSON value (primitives, their boxes, strings and other CharSequences, enums are not).
 */
final class JsonTypes {
    private JsonTypes() {
    }

    /** The class a declared type erases to; List<String> gives List, String[] gives String[]. */
    static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        } else if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    /** True for the classes JSON holds as a value: primitives, boxed numbers, Boolean, Character, strings. */
    static boolean isScalar(Class<?> cls) {
        return cls.isPrimitive() || Number.class.isAssignableFrom(cls) || cls == Boolean.class
                || cls == Character.class || CharSequence.class.isAssignableFrom(cls);
    }
}
