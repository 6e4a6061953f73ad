/*
 * One-method contract through which an ImageConvertFragment receives injected dependencies.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.ImageConvertFragment;

public interface ImageConvertFragmentInjector {
  void inject(ImageConvertFragment imageConvertFragment);
}
