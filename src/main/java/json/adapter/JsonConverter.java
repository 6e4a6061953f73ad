package json.adapter;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonConverter {
	/**
	 * Order matters. The first adapter that supports the class and returns non-null wins, so the
	 * catch-all bean adapter stays last.
	 */
	public static List<JsonReader> adapters = new ArrayList<JsonReader>();
	static {
		adapters.add(new ScalarAdapter(1));
		adapters.add(new EnumAdapter());
		adapters.add(new ScalarAdapter(0));
		adapters.add(new ListAdapter());
		adapters.add(new SetAdapter());

		adapters.add(new MessageFormatter());
		adapters.add(new ArrayBeanAdapter(0));
		adapters.add(new ArrayBeanAdapter(1));
	}
	public static final <T> T deserialize(Object target, Type type) {
		for (JsonReader u : adapters) {
			if (u.supports(JsonTypes.rawClass(type))) {
				Object re = u.deserialize(target, type);
				if (re != null)
					return (T) re;
			}
		}

		// Reached when every adapter declined or returned null.
		return null;

	}
	public static final Object parse(String json, Type type) throws org.json.JSONException {
		Object target = null;
		if (json == null || json.length() == 0) { return null; }

		json = json.trim();
		// Trimmed text wrapped in brackets or braces is parsed as an array or object. Anything else,
		// such as "42" or "\"a\"", is parsed as a single value (Integer 42, String a).
		if (json.startsWith("[") && json.endsWith("]")) {
			target = new JSONArray(json);
		} else if (json.startsWith("{") && json.endsWith("}")) {
			target = new JSONObject(json);
		} else {
			target = new JSONTokener(json).nextValue();
		}

		return deserialize(target, type);
	}
}
