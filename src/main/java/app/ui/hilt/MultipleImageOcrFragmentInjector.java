/*
 * One-method contract through which a MultipleImageOcrFragment receives injected dependencies.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.MultipleImageOcrFragment;

public interface MultipleImageOcrFragmentInjector {
  void inject(MultipleImageOcrFragment multipleImageOcrFragment);
}
