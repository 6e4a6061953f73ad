package json.adapter;

import org.json.JSONArray;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists and other collections: a JSON array becomes an ArrayList whose elements are read with the
 * list's type argument; a collection is written as a list of its elements' trees, in order.
 */
public final class ListAdapter implements JsonReader, JsonWriter {
	@Override
	public boolean supports(Class<?> cls) {
		return List.class.isAssignableFrom(cls) || Collection.class.equals(cls);
	}

	@Override
	public Object deserialize(Object json, Type genericType) {
		// Non-array input returns null, so later adapters get a turn.
		if (!json.getClass().equals(JSONArray.class)) {
			return null;
		}
		JSONArray array = (JSONArray) json;
		Type elementType = Object.class;
		if (genericType instanceof ParameterizedType) {
			elementType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
		}
		List<Object> result = new ArrayList<Object>(array.length());
		for (int i = 0; i < array.length(); i++) {
			result.add(JsonConverter.deserialize(array.opt(i), elementType));
		}
		return result;
	}

	@Override
	public Object serialize(Object bean) {
		List<Object> result = new ArrayList<Object>();
		for (Object temp : (Collection<?>) bean) {
			result.add(JsonSerializer.toTree(temp));
		}
		return result;
	}
}
