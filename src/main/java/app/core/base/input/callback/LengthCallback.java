package app.core.base.input.callback;

/**
 * Told when an input field's length limit (EditChsLenInputFilter) stops the input.
 */
public interface LengthCallback {
    void onLimitReached(int max);
}
