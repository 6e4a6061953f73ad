/*
 * Single-method contract that takes one SingleImageConvertFragment to inject into.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.SingleImageConvertFragment;

public interface SingleImageConvertInjector {

    void inject(SingleImageConvertFragment fragment);
}
