package json.adapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a_2;

public final class SetAdapter implements JsonReader2 {
	@Override
	public boolean supports(Class<?> cls) {
		return Set.class.isAssignableFrom(cls);
	}

	@Override
	public Object deserialize(Object json1, Type genericType) {
		// Non-array input returns null, so later adapters get a turn.
		if (!json1.getClass().equals(a_2.class)) {
			return null;
		}

		// A HashSet drops duplicates and array order, so [1,1,2] gives two elements.
		Set<Object> result =  new HashSet<Object>();
		a_2 json = (a_2) json1;

		// A raw Set has no type argument, so its elements are read with Object as their target
		// type.
		Type newGenericType = Object.class;
		if (genericType instanceof ParameterizedType) {
			ParameterizedType tempType = (ParameterizedType) genericType;
			newGenericType = tempType.getActualTypeArguments()[0];
		}
		for (int i = 0; i < json.a(); i++)

		{
			result.add(JsonConverter.deserialize(json.a(i), newGenericType));
		}
		return result;
	}

}
