/*
 * Converts between Java arrays or plain objects and JSON trees, with kind choosing the mode. In
 * array mode, deserialize builds a typed array from a JSONArray and converts each element through
 * JsonConverter, while serialize turns each element into a tree through JsonSerializer. In bean
 * mode, both directions walk the class and every superclass up to Object, matching JSON keys to
 * declared field names. Bean mode accepts every class, so readers or writers registered after it
 * are reached only when it returns null.
 */
package json.adapter;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArrayBeanAdapter implements JsonReader, JsonWriter {
	public ArrayBeanAdapter(int i) {
		this.kind = i;
	}


	@Override
	public final boolean supports(Class cls) {
		switch (kind) {
			case 0:
				// Kind 0 claims only array classes, and any other kind claims every class.
				return cls.isArray();
			default:
				return true;
		}
	}

	@Override
	public final Object deserialize(Object json, Type genericType) {
		try {
			switch (kind) {
				case 0: {
					Object result = null;
					// Anything that is not exactly a JSONArray gives null, so JsonConverter moves
					// on to the next reader.
					if ((json.getClass().equals(JSONArray.class))) {
						JSONArray array = (JSONArray) json;
						if (genericType instanceof GenericArrayType) {
							// A generic array type such as List<String>[] is not a Class, so its
							// component type cannot be read here.
							throw new IllegalArgumentException("Does not support generic array!");
						} else {
							// For example, String[].class gives String.class, and a three-element
							// JSONArray becomes a String[3] filled index by index.
							Class type2 = ((Class) genericType).getComponentType();
							int s = array.length();
							result = Array.newInstance(type2, s);
							for (int i = 0; i < s; i++) {
								Object r = JsonConverter.deserialize(array.opt(i), (Type) type2);
								Array.set(result, i, r);
							}
						}
					}

					return result;
				}

				default: {
					Object result = null;
					if ((json.getClass().equals(JSONObject.class))) {
						JSONObject inn = (JSONObject) json;
						Class<?> mClass = ((Class) genericType);
						// This needs an accessible no-argument constructor, and a failure is
						// rethrown unchecked through sneakyThrow.
						result = mClass
								.newInstance();
						// Walking up the hierarchy fills inherited fields as well, and a
						// superclass field with the same name is set from the same key.
						while (!mClass.equals(Object.class)) {
							Field[] fields = mClass
									.getDeclaredFields();
							if (null == fields || fields.length <= 0) {
								mClass = mClass.getSuperclass();
								continue;
							}
							for (Field field : fields) {
								String key = field.getName();
								Type type = field.getGenericType();
								// Fields for which inn.has(key) is false keep the value the
								// constructor gave them.
								if (inn.has(key)) {
									field.setAccessible(true);
									field.set(result, JsonConverter
											.deserialize(
													inn.opt(key), type));
								}
							}
							mClass = mClass.getSuperclass();
						}
					}
					return result;
				}
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final Object serialize(Object bean) {
		try {
			switch (kind) {
				case 0: {
					Object[] reader2 = (Object[]) bean;

					List<Object> r = new ArrayList<Object>();
					for (Object temp : reader2) {
						r.add(JsonSerializer.toTree(temp));
					}
					// A List is returned so that toJson renders the result as a JSON array.
					return r;
				}

				default: {
					Object result = null;
					// Keys come out in alphabetical order, and a same-named superclass field is
					// put later and replaces the subclass entry.
					Map<String, Object> map = new TreeMap<String, Object>();
					Class<?> mClass = bean.getClass();
					while (!mClass.equals(Object.class)) {
						// Static fields are declared fields too, so they are skipped below and only
						// instance fields are written.
						Field[] fields = mClass.getDeclaredFields();
						boolean canAccess = false;
						if (null == fields || fields.length <= 0) {
							mClass = mClass.getSuperclass();
							continue;
						}

						for (Field field : fields) {
							Object temp = null;
							// Skips static fields and the outer-instance reference of inner classes,
							// which would otherwise lead back to the enclosing object.
							if (field == null || Modifier.isStatic(field.getModifiers())
									|| "this$0".equals(field.getName())) {
								temp = null;
							} else {
								canAccess = field.isAccessible();
								field.setAccessible(true);
								Object value = field.get(bean);
								// Null values are left out of the map, so those fields are missing
								// from the output rather than written as null.
								if (value != null) {
									field.setAccessible(canAccess);
									temp = JsonSerializer.toTree(value);
								}
							}

							if (temp != null) {
								map.put(field.getName(), temp);
							}
						}
						mClass = mClass.getSuperclass();
					}
					result = map;
					return result;
				}
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows checked reflection exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// 0 handles arrays, any other value handles beans via their declared fields
	public final int kind;
}
