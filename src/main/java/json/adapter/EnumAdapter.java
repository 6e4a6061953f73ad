/*
 * Maps enum constants to and from their names, and Enum.valueOf throws IllegalArgumentException
 * when no constant matches the JSON text.
 */
package json.adapter;

import java.lang.reflect.Type;

public final class EnumAdapter implements JsonReader, JsonWriter {

    @Override
    public Object deserialize(Object json, Type genericType) {
        return Enum.valueOf((Class) genericType, json.toString());
    }

    @Override
    public boolean supports(Class<?> cls) {
        return Enum.class.isAssignableFrom(cls);
    }

    @Override
    public Object serialize(Object bean) {
        return ((Enum)bean).name();
    } 
}
