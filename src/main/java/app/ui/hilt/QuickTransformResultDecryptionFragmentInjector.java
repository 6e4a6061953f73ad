/*
 * Single-method contract for injecting a QuickTransformResultDecryptionFragment; callers use the
 * long method name, not inject.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.QuickTransformResultDecryptionFragment;

public interface QuickTransformResultDecryptionFragmentInjector {
  void injectQuickTransformResultDecryptionFragment(QuickTransformResultDecryptionFragment quickTransformResultDecryptionFragment);
}
