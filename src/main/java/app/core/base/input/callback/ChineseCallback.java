package app.core.base.input.callback;

/**
 * Told when Chinese characters are typed into a field that refuses them (EditNoChsInputFilter).
 */
public interface ChineseCallback {
    void onChineseInput();
}
