/*
 * Declares the single hook that injects dependencies into an OcrTypeDispatchFragment.
 */
package app.ui.hilt;

public interface ActivityInjector {
    void inject(OcrTypeDispatchFragment fragment);
}
