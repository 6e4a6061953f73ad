package json.adapter;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Maps: a JSON object becomes a HashMap whose values are read with the map's value type argument;
 * a map is written as a map of its keys (as text) to its values' trees.
 */
public final class MessageFormatter implements JsonReader, JsonWriter {
	@Override
	public boolean supports(Class<?> cls) {
		return Map.class.isAssignableFrom(cls);
	}

	@Override
	public Object deserialize(Object json, Type genericType) {
		// Non-object input returns null, so later adapters get a turn.
		if (!json.getClass().equals(JSONObject.class)) {
			return null;
		}
		JSONObject object = (JSONObject) json;
		Type valueType = Object.class;
		if (genericType instanceof ParameterizedType) {
			valueType = ((ParameterizedType) genericType).getActualTypeArguments()[1];
		}
		Map<String, Object> result = new HashMap<String, Object>();
		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			result.put(key, JsonConverter.deserialize(object.opt(key), valueType));
		}
		return result;
	}

	@Override
	public Object serialize(Object bean) {
		Map<String, Object> result = new HashMap<String, Object>();
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) bean).entrySet()) {
			result.put(String.valueOf(entry.getKey()), JsonSerializer.toTree(entry.getValue()));
		}
		return result;
	}
}
