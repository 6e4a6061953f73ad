/*
 * One-method contract for injecting dependencies into a QuickTransformResultFragment instance.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.QuickTransformResultFragment;

public interface QuickTransformResultFragmentInjector {
  void inject(QuickTransformResultFragment quickTransformResultFragment);
}
