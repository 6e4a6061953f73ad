package json.adapter;

import java.lang.reflect.Type;

/**
 * Returning null from deserialize lets JsonConverter try the next adapter.
 */
public interface JsonReader {
	public boolean supports(Class<?> cls);//if support ,return true

	public Object deserialize(Object json, Type genericType);//json2bean:json is String , or a json object, you have to cast it by yourself.
}
