/*
 * Callback that receives one value and returns nothing.
 */
package app.util.functional;

public interface ValueConsumer<T> {
    void accept(T value);
}
