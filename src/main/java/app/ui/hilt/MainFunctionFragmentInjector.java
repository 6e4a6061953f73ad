/*
 * Declares the one method that injects a MainFunctionFragment's dependencies.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.MainFunctionFragment;

public interface MainFunctionFragmentInjector {
  void inject(MainFunctionFragment mainFunctionFragment);
}
