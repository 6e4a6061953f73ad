/*
 * Carries values that org.json holds directly. Kind 0 converts a Date to and from its epoch
 * milliseconds as a long, and any other kind passes scalar values through unchanged.
 */
package json.adapter;


import java.lang.reflect.Type;
import java.util.Date;

public final class ScalarAdapter implements JsonReader, JsonWriter {
	public ScalarAdapter(int i) {
		this.kind = i;
	}

	@Override
	public final boolean supports(Class cls) {
		final Class cls2 = cls;
		switch (kind) {
			case 0:
				return Date.class.isAssignableFrom(cls2);

			default:
				return JsonTypes.isScalar(cls2);
		}

	}

	@Override
	public final Object serialize(Object bean) {
		Object obj;
		switch (kind) {
			case 0:
				obj = ((Date) bean).getTime();
				break;

			default:
				obj = bean;
				break;
		}
		return obj;
	}

	@Override
	public final Object deserialize(Object json, Type genericType) {
		Object obj;
		switch (kind) {
			case 0:
				// json must be a Long here, so for example 0L gives the epoch start.
				obj = new Date(((Long) json).longValue());
				break;

			default:
				obj = json;
				break;
		}
		return obj;
	}

	// 0 handles dates as epoch milliseconds, any other value passes simple values through
	public final int kind;
}
