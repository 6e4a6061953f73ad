package json.adapter;

/**
 * A null from serialize makes JsonSerializer try the next writer. If every writer declines, it
 * throws.
 */
public interface JsonWriter {
	public boolean supports(Class<?> cls);//if support ,return true

	public Object serialize(Object bean);
}
