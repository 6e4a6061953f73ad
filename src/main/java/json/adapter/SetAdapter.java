/*
 * Reads a JSONArray into a HashSet, converting each element through JsonConverter with the set's
 * declared element type, or with Object when no type argument is given.
 */
package json.adapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public final class SetAdapter implements JsonReader {
	@Override
	public boolean supports(Class<?> cls) {
		return Set.class.isAssignableFrom(cls);
	}

	@Override
	public Object deserialize(Object json1, Type genericType) {
		if (!json1.getClass().equals(JSONArray.class)) {
			// Returning null lets JsonConverter try the next reader.
			return null;
		}

		Set<Object> result =  new HashSet<Object>();
		JSONArray json = (JSONArray) json1;

		Type newGenericType = Object.class;
		if (genericType instanceof ParameterizedType) {
			ParameterizedType tempType = (ParameterizedType) genericType;
			newGenericType = tempType.getActualTypeArguments()[0];
		}
		for (int i = 0; i < json.length(); i++)

		{
			// Duplicates collapse and order is not kept, so [1,1,2] yields a set of two elements.
			result.add(JsonConverter.deserialize(json.opt(i), newGenericType));
		}
		return result;
	}

}
