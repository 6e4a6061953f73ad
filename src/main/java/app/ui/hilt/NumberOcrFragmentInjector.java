/*
 * One-method contract for injecting dependencies into a NumberOcrFragment instance.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.NumberOcrFragment;

public interface NumberOcrFragmentInjector {
  void inject(NumberOcrFragment numberOcrFragment);
}
