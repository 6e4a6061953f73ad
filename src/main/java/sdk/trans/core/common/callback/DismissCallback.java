package sdk.trans.core.common.callback;

/**
 * Told when a loading dialog of the translation module has been dismissed.
 */
public interface DismissCallback {
    void onDismissed();
}
