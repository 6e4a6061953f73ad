/*
 * Turns objects into JSON text in two steps. toTree asks each registered writer in order and keeps
 * the first non-null result, which nests Lists, Maps and plain values. toJson then renders that
 * tree with org.json, choosing array, object or single-value output from the type of the tree.
 */
package json.adapter;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonSerializer {
	public static List<JsonWriter> writers = new ArrayList<JsonWriter>();
	static {
		writers.add(new ScalarAdapter(1));
		writers.add(new EnumAdapter());
		writers.add(new ScalarAdapter(0));
		writers.add(new ListAdapter());
		writers.add(new MessageFormatter());
		writers.add(new ArrayBeanAdapter(0));
		writers.add(new ArrayBeanAdapter(1));
	}
	public static String toJson(Object bean) {
		if (bean == null) return null;
		Object tree = toTree(bean);
		String result = null;
		Class cls = tree.getClass();
		if (JsonTypes.isScalar(cls)) {
			// Numbers and booleans are written bare and other scalars are quoted, so 42 gives 42
			// and a gives "a".
			if (tree instanceof Number || tree instanceof Boolean) {
				result = tree.toString();
			} else {
				result = JSONObject.quote(tree.toString());
			}
		} else if (Collection.class.isAssignableFrom(tree.getClass())) {

			result = new JSONArray((List<Object>) tree)
					.toString();
		} else if (Map.class.isAssignableFrom(tree.getClass())) {

			result = new JSONObject((Map<String, Object>) tree).toString();
		} else {
			throw new IllegalArgumentException("Unsupported Class : " + tree.getClass());
		}

		return result;
	}
	public static Object toTree(Object bean) {
		if (bean == null) return null;

		for (JsonWriter u : writers) {
			Class cls = bean.getClass();
			if (u.supports(cls)) {
				Object re = u.serialize(bean);

				if (re != null) return re;

			}
		}
		// This is reached only when no writer supports the class or every writer that does returns
		// null.
		throw new IllegalArgumentException("Unsupported Class : " + bean.getClass());
	}	
}
