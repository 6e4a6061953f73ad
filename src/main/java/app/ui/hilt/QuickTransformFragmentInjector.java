/*
 * One-method contract through which a QuickTransformFragment receives injected dependencies.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.QuickTransformFragment;

public interface QuickTransformFragmentInjector {
  void inject(QuickTransformFragment quickTransformFragment);
}
